/*
 * Seeds the SMS store with a fixed set of bundled messages. A caller builds SmsBl with an Android
 * Context and then calls insertFreeData. That method creates one SmsImpl from the context and
 * hands it thirty SmsTO records, each with a category id and a text. Twenty-eight texts come from
 * SmsFreeContent constants and two are written as literals in this file. Records are added one at
 * a time in a fixed order, five each under the tabrik, ziba, hadis, latife, ghadr and fetr labels.
 */
package com.telvavik.ramezan.model.bl;

import android.content.Context;

import com.telvavik.ramezan.activities.provider.SmsFreeContent;
import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.to.SmsTO;

/**
 * Its only state is the context, so an instance can be made just before insertFreeData and dropped
 * afterwards.
 */
public class SmsBl {
    /**
     * Package-private and set only by the constructor; it is passed unchanged to SmsImpl, so a
     * null here passes straight through to that class.
     */
    Context context;

    /**
     * Only stores the reference; no storage work happens until insertFreeData is called.
     */
    public SmsBl(Context context) {
        this.context = context;
    }

    /**
     * Makes thirty addSms calls on one SmsImpl and returns nothing. The method does no check of
     * its own for rows already stored, so each call sends the same thirty records again. If an
     * addSms call throws, the method stops there, and the records before it have already been
     * handed over.
     */
    public void insertFreeData() {

        // This one manager serves every insert below, so all thirty records go through the same
        // SmsImpl built from the stored context.
        SmsImpl manager = new SmsImpl(context);

        //tabrik 1
        SmsTO smsTabrik1 = new SmsTO();
        // Each record gets a fresh SmsTO with only a category id and a text set, so no value from
        // one entry carries into the next. The same three steps of id, text and addSms repeat for
        // every entry that follows.
        smsTabrik1.setCatId(SmsFreeContent.TABRIK_CAT_ID_1);
        smsTabrik1.setText(SmsFreeContent.TABRIK_TEXT_1);
        manager.addSms(smsTabrik1);

        //tabrik 2
        SmsTO smsTabrik2 = new SmsTO();
        smsTabrik2.setCatId(SmsFreeContent.TABRIK_CAT_ID_2);
        smsTabrik2.setText(SmsFreeContent.TABRIK_TEXT_2);
        manager.addSms(smsTabrik2);

        //tabrik 3
        SmsTO smsTabrik3 = new SmsTO();
        smsTabrik3.setCatId(SmsFreeContent.TABRIK_CAT_ID_3);
        smsTabrik3.setText(SmsFreeContent.TABRIK_TEXT_3);
        manager.addSms(smsTabrik3);

        //tabrik 4
        SmsTO smsTabrik4 = new SmsTO();
        smsTabrik4.setCatId(SmsFreeContent.TABRIK_CAT_ID_4);
        smsTabrik4.setText(SmsFreeContent.TABRIK_TEXT_4);
        manager.addSms(smsTabrik4);

        //tabrik 5
        SmsTO smsTabrik5 = new SmsTO();
        smsTabrik5.setCatId(SmsFreeContent.TABRIK_CAT_ID_5);
        smsTabrik5.setText(SmsFreeContent.TABRIK_TEXT_5);
        manager.addSms(smsTabrik5);

        //ziba 1
        SmsTO smsZiba1 = new SmsTO();
        // The ziba group follows the tabrik group; the order of these calls is the order in which
        // SmsImpl receives the records, and it is the only ordering this class imposes.
        smsZiba1.setCatId(SmsFreeContent.ZIBA_CAT_ID_1);
        smsZiba1.setText(SmsFreeContent.ZIBA_TEXT_1);
        manager.addSms(smsZiba1);

        //ziba 2
        SmsTO smsZiba2 = new SmsTO();
        smsZiba2.setCatId(SmsFreeContent.ZIBA_CAT_ID_2);
        smsZiba2.setText(SmsFreeContent.ZIBA_TEXT_2);
        manager.addSms(smsZiba2);

        //ziba 3
        SmsTO smsZiba3 = new SmsTO();
        smsZiba3.setCatId(SmsFreeContent.ZIBA_CAT_ID_3);
        smsZiba3.setText(SmsFreeContent.ZIBA_TEXT_3);
        manager.addSms(smsZiba3);

        //ziba 4
        SmsTO smsZiba4 = new SmsTO();
        smsZiba4.setCatId(SmsFreeContent.ZIBA_CAT_ID_4);
        smsZiba4.setText(SmsFreeContent.ZIBA_TEXT_4);
        manager.addSms(smsZiba4);

        //ziba 5
        SmsTO smsZiba5 = new SmsTO();
        smsZiba5.setCatId(SmsFreeContent.ZIBA_CAT_ID_5);
        smsZiba5.setText(SmsFreeContent.ZIBA_TEXT_5);
        manager.addSms(smsZiba5);

        //hadis 1
        SmsTO smsHadis1 = new SmsTO();
        smsHadis1.setCatId(SmsFreeContent.HADIS_CAT_ID_1);
        smsHadis1.setText(SmsFreeContent.HADIS_TEXT_1);
        manager.addSms(smsHadis1);

        //hadis 2
        SmsTO smsHadis2 = new SmsTO();
        smsHadis2.setCatId(SmsFreeContent.HADIS_CAT_ID_2);
        // Unlike its neighbours, this text is built here by joining three string literals that
        // contain newline escapes, instead of being read from SmsFreeContent. Changing it means
        // editing this line, while its category id still comes from the constants class.
        smsHadis2.setText("\"\u0634\u064e\u0647\u0631\u064f \u0631\u064e\u0645\u064e\u0636\u0627\u0646\u064e \u0634\u064e\u0647\u0631\u064f \u0627\u0644\u0644\u0651\u0647 \u0639\u064e\u0632\u0651\u064e\u0648\u064e\u062c\u064e\u0644\u0651\u064e \u0648\u064e \u0647\u064f\u0648\u064e \u0634\u064e\u0647\u0631\u064c \u064a\u064f\u0636\u0627\u0639\u0650\u0641\u064f \u0627\u0644\u0644\u0651\u0647\u200f\u064f \u0641\u064a\u0647\u0650 \u0627\u0644\u062d\u064e\u0633\u064e\u0646\u0627\u062a\u0650 \u0648\u064e \u064a\u064e\u0645\u062d\u0648 \u0641\u064a\u0647\u0650 \u0627\u0644\u0633\u0651\u064e\u064a\u0651\u0650\u0626\u0627\u062a\u0650 \u0648\u064e \u0647\u064f\u0648\u064e \u0634\u064e\u0647\u0631\u064f \u0627\u0644\u0628\u064e\u0631\u064e\u0643\u064e\u0629\u0650\u061b\n" +
                "ماه رمضان، ماه خداست و آن ماهى است كه خداوند در آن حسنات را مى\u200fافزايد و گناهان را پاك مى\u200fكند و آن ماه بركت است.\n\n" +
                "بحار الانوار(ط-بیروت) ج93 ، ص340\"\n");
        manager.addSms(smsHadis2);

        //hadis 3
        SmsTO smsHadis3 = new SmsTO();
        smsHadis3.setCatId(SmsFreeContent.HADIS_CAT_ID_3);
        smsHadis3.setText(SmsFreeContent.HADIS_TEXT_3);
        manager.addSms(smsHadis3);

        //hadis 4
        SmsTO smsHadis4 = new SmsTO();
        smsHadis4.setCatId(SmsFreeContent.HADIS_CAT_ID_4);
        smsHadis4.setText(SmsFreeContent.HADIS_TEXT_4);
        manager.addSms(smsHadis4);

        //hadis 5
        SmsTO smsHadis5 = new SmsTO();
        smsHadis5.setCatId(SmsFreeContent.HADIS_CAT_ID_5);
        smsHadis5.setText(SmsFreeContent.HADIS_TEXT_5);
        manager.addSms(smsHadis5);

        //latife 1
        SmsTO smsLatife1 = new SmsTO();
        smsLatife1.setCatId(SmsFreeContent.LATIFE_CAT_ID_1);
        smsLatife1.setText(SmsFreeContent.LATIFE_TEXT_1);
        manager.addSms(smsLatife1);

        //latife 2
        SmsTO smsLatife2 = new SmsTO();
        smsLatife2.setCatId(SmsFreeContent.LATIFE_CAT_ID_2);
        smsLatife2.setText(SmsFreeContent.LATIFE_TEXT_2);
        manager.addSms(smsLatife2);

        //latife 3
        SmsTO smsLatife3 = new SmsTO();
        smsLatife3.setCatId(SmsFreeContent.LATIFE_CAT_ID_3);
        smsLatife3.setText(SmsFreeContent.LATIFE_TEXT_3);
        manager.addSms(smsLatife3);

        //latife 4
        SmsTO smsLatife4 = new SmsTO();
        smsLatife4.setCatId(SmsFreeContent.LATIFE_CAT_ID_4);
        smsLatife4.setText(SmsFreeContent.LATIFE_TEXT_4);
        manager.addSms(smsLatife4);

        //latife 5
        SmsTO smsLatife5 = new SmsTO();
        smsLatife5.setCatId(SmsFreeContent.LATIFE_CAT_ID_5);
        smsLatife5.setText(SmsFreeContent.LATIFE_TEXT_5);
        manager.addSms(smsLatife5);

        //ghadr 1
        SmsTO smsGhadr1 = new SmsTO();
        smsGhadr1.setCatId(SmsFreeContent.GHADR_CAT_ID_1);
        smsGhadr1.setText(SmsFreeContent.GHADR_TEXT_1);
        manager.addSms(smsGhadr1);

        //ghadr 2
        SmsTO smsGhadr2 = new SmsTO();
        smsGhadr2.setCatId(SmsFreeContent.GHADR_CAT_ID_2);
        smsGhadr2.setText(SmsFreeContent.GHADR_TEXT_2);
        manager.addSms(smsGhadr2);

        //ghadr 3
        SmsTO smsGhadr3 = new SmsTO();
        smsGhadr3.setCatId(SmsFreeContent.GHADR_CAT_ID_3);
        smsGhadr3.setText(SmsFreeContent.GHADR_TEXT_3);
        manager.addSms(smsGhadr3);

        //ghadr 4
        SmsTO smsGhadr4 = new SmsTO();
        smsGhadr4.setCatId(SmsFreeContent.GHADR_CAT_ID_4);
        smsGhadr4.setText(SmsFreeContent.GHADR_TEXT_4);
        manager.addSms(smsGhadr4);

        //ghadr 5
        SmsTO smsGhadr5 = new SmsTO();
        smsGhadr5.setCatId(SmsFreeContent.GHADR_CAT_ID_5);
        smsGhadr5.setText(SmsFreeContent.GHADR_TEXT_5);
        manager.addSms(smsGhadr5);

        //fetr 1
        SmsTO smsFetr1 = new SmsTO();
        smsFetr1.setCatId(SmsFreeContent.FETR_CAT_ID_1);
        smsFetr1.setText(SmsFreeContent.FETR_TEXT_1);
        manager.addSms(smsFetr1);

        //fetr 2
        SmsTO smsFetr2 = new SmsTO();
        smsFetr2.setCatId(SmsFreeContent.FETR_CAT_ID_2);
        smsFetr2.setText(SmsFreeContent.FETR_TEXT_2);
        manager.addSms(smsFetr2);

        //fetr 3
        SmsTO smsFetr3 = new SmsTO();
        smsFetr3.setCatId(SmsFreeContent.FETR_CAT_ID_3);
        smsFetr3.setText(SmsFreeContent.FETR_TEXT_3);
        manager.addSms(smsFetr3);

        //fetr 4
        SmsTO smsFetr4 = new SmsTO();
        smsFetr4.setCatId(SmsFreeContent.FETR_CAT_ID_4);
        // The fetr 4 text is likewise a literal: two quoted lines joined with +, each ending in a
        // newline escape. Edits to this entry belong here, not in SmsFreeContent.
        smsFetr4.setText("\"خ\u0640\u0640\u0640\u0640دای\u0640\u0640\u0640\u0640ا این شبا تو مهمونیامون موقع رفتن ی قابلم\u0640ه  از شام میدادیم به هم واسه سحریمون\n" +
                "خ\u0640\u0640\u0640\u0640دای\u0640\u0640\u0640\u0640ا م\u0640ه\u0640م\u0640ون\u0640ی\u0640ه تو هم داره تموم میشه ی ق\u0640اب\u0640ل\u0640مه از لطف و کم باقی م\u0640ون\u0640ده ب\u0640ی ان\u0640ته\u0640ات ب\u0640\u0640ده ب\u0640ه\u0640م\u0640ون واسه ب\u0640\u0640عد م\u0640\u0640ه\u0640مون\u0640ی\"\n");
        manager.addSms(smsFetr4);

        //fetr 5
        SmsTO smsFetr5 = new SmsTO();
        smsFetr5.setCatId(SmsFreeContent.FETR_CAT_ID_5);
        smsFetr5.setText(SmsFreeContent.FETR_TEXT_5);
        // This is the last insert; the method then ends with no result, so a caller cannot learn
        // from it how many records were stored.
        manager.addSms(smsFetr5);
    }
}
