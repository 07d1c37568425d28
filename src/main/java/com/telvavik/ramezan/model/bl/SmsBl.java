package com.telvavik.ramezan.model.bl;

import android.content.Context;

import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.to.SmsTO;

/**
 * Business-layer class that seeds the message store with a fixed set of texts, thirty in all, five
 * for each category id from 1 to 6.
 */
public class SmsBl {
    /**
     * Kept only to build the SmsImpl in insertFreeData; nothing else here reads it.
     */
    Context context;

    /**
     * The context is stored as given, with no null check in this class.
     */
    public SmsBl(Context context) {
        this.context = context;
    }

    /**
     * Calls addSms once per message, in source order, each with its own new SmsTO. Nothing here
     * checks whether these rows already exist, so every call submits all thirty again. Any failure
     * inside addSms is not caught here, so the messages added before it stay and the ones after it
     * are not added.
     */
    public void insertFreeData() {

        // One SmsImpl instance serves all thirty inserts in this call.
        SmsImpl manager = new SmsImpl(context);

        //tabrik 1
        SmsTO smsTabrik1 = new SmsTO();
        // The category id is the only grouping these messages carry. Messages 1 to 5 of this list
        // get 1, the next five get 2, and so on up to 6.
        smsTabrik1.setCatId(1);
        smsTabrik1.setText("مارا به دعا کاش نسازند فراموش . . . رندان سحرخیز که صاحب نفسانند . . .\u00a0 فرا رسیدن ماه مبارک رمضان بر شما مبارک\n");
        manager.addSms(smsTabrik1);

        //tabrik 2
        SmsTO smsTabrik2 = new SmsTO();
        smsTabrik2.setCatId(1);
        // The escaped double quotes at the start and end belong to the stored text, so the saved
        // message begins and ends with a quote character.
        smsTabrik2.setText("\"حلول ماه مبارک رمضان ، بهار قرآن ، ماه عبادتهای عاشقانه\n" +
                "نیایشهای عارفانه و بندگی خالصانه را به شما تبریک عرض میکنم .\n" +
                "التماس دعا \"\n");
        manager.addSms(smsTabrik2);

        //tabrik 3
        SmsTO smsTabrik3 = new SmsTO();
        smsTabrik3.setCatId(1);
        smsTabrik3.setText("\"روزه یعنی نفس خود پاک کن قلب ابلیس درونت چاک کن\n" +
                "راه پرواز است سوی آسمان ماه گردیدن بسان عاشقان\n" +
                "التماس دعا\"\n");
        manager.addSms(smsTabrik3);

        //tabrik 4
        SmsTO smsTabrik4 = new SmsTO();
        smsTabrik4.setCatId(1);
        smsTabrik4.setText("\"هرچه داریم از خداست و هرچه توان داریم برای خدا باید خرج کنیم.\n" +
                "با ادب خاص خود وارد این مهمانی بی مانند بشویم . . .\n" +
                "ماه رمضان بر شما مبارک\"\n");
        manager.addSms(smsTabrik4);

        //tabrik 5
        SmsTO smsTabrik5 = new SmsTO();
        smsTabrik5.setCatId(1);
        smsTabrik5.setText("\"روزه هنگام سۆال است و دعا / پر زدن با بال همت تا خدا\n" +
                "شهر یکرنگی و بی آلایشی / ماه تقصیر و گنه فرسایشی\n" +
                "ماه رمضان بر شما مبارک\"\n");
        manager.addSms(smsTabrik5);

        //ziba 1
        SmsTO smsZiba1 = new SmsTO();
        // Second group, category id 2.
        smsZiba1.setCatId(2);
        smsZiba1.setText("لحظات شادی خدا را ستایش کن لحظات سختی خدا را جستجو کن لحظات آرامش خدا را مناجات کن لحظات درد آور به خدا اعتماد کن و در تمام لحظات خداوند را شکر کن\n");
        manager.addSms(smsZiba1);

        //ziba 2
        SmsTO smsZiba2 = new SmsTO();
        smsZiba2.setCatId(2);
        smsZiba2.setText("\"عشق یعنی مستی و دیوانگی\n" +
                "عشق یعنی با جهان بیگانگی\n" +
                "عشق یعنی شب نخفتن تا سحر\n" +
                "عشق یعنی سجده ها با چشم تر\n" +
                "عشق یعنی سوختن یا ساختن\n" +
                "عشق یعنی زندگی را باختن\n" +
                "عشق یعنی شعله به خرمن زدن\n" +
                "عشق یعنی رسم دل بر هم زدن\n" +
                "عشق یعنی یا حسین\"\n");
        manager.addSms(smsZiba2);

        //ziba 3
        SmsTO smsZiba3 = new SmsTO();
        smsZiba3.setCatId(2);
        smsZiba3.setText("\"روزمحشر وقت پرسیدن زمن رب جلى\n" +
                "گفت توغرق گناهی؟ گفتمش یارب بلى\n" +
                "گفت پس آتش نمیگیرد چرا جسم وتنت؟\n" +
                "گفتمش چون حک نمودم روی قلبم یاعلى\"\n");
        manager.addSms(smsZiba3);

        //ziba 4
        SmsTO smsZiba4 = new SmsTO();
        smsZiba4.setCatId(2);
        smsZiba4.setText("\"عشق یعنى صبر در هنگام خشم\n" +
                "عشق یعنى جاى سیلى روى چشم\n" +
                "عشق یعنى قلب چون آئینه اى\n" +
                "جاى میخ در به روى سینه اى\n" +
                "عشق یعنى انتظار منتظر\n" +
                "سینه اى مجروح از مسمار در\n" +
                "عشق یعنى گریه هاى حیدرى\n" +
                "دخترى دنبال نعش مادرى\n" +
                "عشق یعنى طاعت جان آفرین\n" +
                "ردخون سینه بر روى زمین\"\n");
        manager.addSms(smsZiba4);

        //ziba 5
        SmsTO smsZiba5 = new SmsTO();
        smsZiba5.setCatId(2);
        smsZiba5.setText("\"دنبال تو گشتم گل نرگس همه جا را\n" +
                "بر دار برد عشق تو آخر سر ما را\n" +
                "بردی دل ما را ، دل ما را !\n" +
                "” اللهم عجل لولیک الفرج ”\"\n");
        manager.addSms(smsZiba5);

        //hadis 1
        SmsTO smsHadis1 = new SmsTO();
        // Third group, category id 3.
        smsHadis1.setCatId(3);
        smsHadis1.setText("\"رسول خدا (صلى الله عليه و آله) فرمود:\n" +
                "رمضان ماهى است كه ابتدايش رحمت است و ميانه\u200f اش مغفرت و پايانش آزادى از آتش جهنم.\"\n");
        manager.addSms(smsHadis1);

        //hadis 2
        SmsTO smsHadis2 = new SmsTO();
        smsHadis2.setCatId(3);
        smsHadis2.setText("\"\u0634\u064e\u0647\u0631\u064f \u0631\u064e\u0645\u064e\u0636\u0627\u0646\u064e \u0634\u064e\u0647\u0631\u064f \u0627\u0644\u0644\u0651\u0647 \u0639\u064e\u0632\u0651\u064e\u0648\u064e\u062c\u064e\u0644\u0651\u064e \u0648\u064e \u0647\u064f\u0648\u064e \u0634\u064e\u0647\u0631\u064c \u064a\u064f\u0636\u0627\u0639\u0650\u0641\u064f \u0627\u0644\u0644\u0651\u0647\u200f\u064f \u0641\u064a\u0647\u0650 \u0627\u0644\u062d\u064e\u0633\u064e\u0646\u0627\u062a\u0650 \u0648\u064e \u064a\u064e\u0645\u062d\u0648 \u0641\u064a\u0647\u0650 \u0627\u0644\u0633\u0651\u064e\u064a\u0651\u0650\u0626\u0627\u062a\u0650 \u0648\u064e \u0647\u064f\u0648\u064e \u0634\u064e\u0647\u0631\u064f \u0627\u0644\u0628\u064e\u0631\u064e\u0643\u064e\u0629\u0650\u061b\n" +
                "ماه رمضان، ماه خداست و آن ماهى است كه خداوند در آن حسنات را مى\u200fافزايد و گناهان را پاك مى\u200fكند و آن ماه بركت است.\n\n" +
                "بحار الانوار(ط-بیروت) ج93 ، ص340\"\n");
        manager.addSms(smsHadis2);

        //hadis 3
        SmsTO smsHadis3 = new SmsTO();
        smsHadis3.setCatId(3);
        smsHadis3.setText("\"سلام امام سجاد(ع) به ماه رمضان :\n" +
                "\n" +
                "سلام برتو ای بزرگترین ماه خدا و ای کریم ترین همنشین از میان اوقات\n" +
                "سلام برتو ای همسایه ای که دلها نزد تو نرم شد و گناهان در تو نقصان گرفت\n" +
                "سلام برتو که چه بسیارند آزادشدگان حضرت حق در تو\n" +
                "و چه سعادتمند است کسی که حرمتت را بواسطه خودت رعایت نمود !\"\n");
        manager.addSms(smsHadis3);

        //hadis 4
        SmsTO smsHadis4 = new SmsTO();
        smsHadis4.setCatId(3);
        smsHadis4.setText("\"پيامبر خدا صلى\u200f الله \u200fعليه و \u200fآله و سلّم :\n" +
                "در نخستين شب ماه رمضان ، درهاى آسمان گشوده میشود و تا آخرين شب آن بسته نمى\u200fشود .\n" +
                "\n" +
                "بحار الأنوار : 96 / 34 / 8 منتخب ميزان الحكمة : 242\"\n");
        manager.addSms(smsHadis4);

        //hadis 5
        SmsTO smsHadis5 = new SmsTO();
        smsHadis5.setCatId(3);
        smsHadis5.setText("\"امام صادق (ع):\n” افضل الجهاد، الصّوم الحرّ “\n" +
                "بهترین جهاد ، روزه داری در هوای گرم است . \"\n");
        manager.addSms(smsHadis5);

        //latife 1
        SmsTO smsLatife1 = new SmsTO();
        // Fourth group, category id 4.
        smsLatife1.setCatId(4);
        smsLatife1.setText("\"به طرف میگن چرا روزه نمیگیری؟\n" +
                "میگه : مشکل دارم، نمیشه\n" +
                "میگن مشکلت چیه ؟\n" +
                "میگه : گرسنم میشه !\"\n");
        manager.addSms(smsLatife1);

        //latife 2
        SmsTO smsLatife2 = new SmsTO();
        smsLatife2.setCatId(4);
        smsLatife2.setText("\"تابلو هلال احمر رو به غضنفر نشون میدن\n" +
                "میگن معنی این تو جاده چیه؟\n" +
                "میگه به ماه مبارک رمضان نزدیک میشوی !\"\n");
        manager.addSms(smsLatife2);

        //latife 3
        SmsTO smsLatife3 = new SmsTO();
        smsLatife3.setCatId(4);
        // Java keeps the doubled quotes exactly as written, so the stored text has two quote
        // characters on each side of the phrase.
        smsLatife3.setText("\"اندکی صبر …\n" +
                "\"\"زولبیا بامیه \"\" نزدیک است !\"\n");
        manager.addSms(smsLatife3);

        //latife 4
        SmsTO smsLatife4 = new SmsTO();
        smsLatife4.setCatId(4);
        smsLatife4.setText("مردم روزه میگیرن که حال گرسنگان رو درک کنن ، فک و فامیل ما با اون سفره های رنگارنگی که سحر و افطار میندازن فکر کنم روزه میگیرن که حال مایه دارها رو بفهمن\n");
        manager.addSms(smsLatife4);

        //latife 5
        SmsTO smsLatife5 = new SmsTO();
        smsLatife5.setCatId(4);
        smsLatife5.setText("\"طرف ساعت ۸ صبح، نیم کیلو پنیر دستشه، وایساده تو صف نون سنگک…\n" +
                "یعنی اینقدر بعضی ها از صبح مشغول تدارکات سفره افطارند :)))\"\n");
        manager.addSms(smsLatife5);

        //ghadr 1
        SmsTO smsGhadr1 = new SmsTO();
        // Fifth group, category id 5.
        smsGhadr1.setCatId(5);
        smsGhadr1.setText("ماه رمضان، ماه «يتيم شدن تاريخ» در طوفان نفاق و ضربت خوردن اميرالمؤمنين و عروج «جان جهاني» است!\n");
        manager.addSms(smsGhadr1);

        //ghadr 2
        SmsTO smsGhadr2 = new SmsTO();
        smsGhadr2.setCatId(5);
        smsGhadr2.setText("\"در شب احيا به تو رو كرده \u200fام\n" +
                "خويش را با توبه همسو كرده \u200fام\n" +
                "گرچه عمري با گنه بنشسته\u200f ام\n" +
                "گرچه قلب صاحبم بشكسته \u200fام\n" +
                "صبر كن ، از كيفر من بر حذر\n" +
                "تا كنم در خويش تجديد نظر\"\n");
        manager.addSms(smsGhadr2);

        //ghadr 3
        SmsTO smsGhadr3 = new SmsTO();
        smsGhadr3.setCatId(5);
        smsGhadr3.setText("تشنه ام این رمضان تشنه تر از هر رمضانی، شب قدر آمده تا قدر دل خویش بدانی- لیله القدر عزیزی است بیا دل بتکانیم، سهم ما چیست از این روز همین خانه تکانی.\n");
        manager.addSms(smsGhadr3);

        //ghadr 4
        SmsTO smsGhadr4 = new SmsTO();
        smsGhadr4.setCatId(5);
        smsGhadr4.setText("غم به دلم نشسته، بابا داره بر می گیره.\n");
        manager.addSms(smsGhadr4);

        //ghadr 5
        SmsTO smsGhadr5 = new SmsTO();
        smsGhadr5.setCatId(5);
        smsGhadr5.setText("خبر آوردند که امشب از هزار شب بهتر است و یک اتفاق ویژه می افتد و آن اینکه امشب دست ملکوت به طرف زمین کشیده می شود.\n");
        manager.addSms(smsGhadr5);

        //fetr 1
        SmsTO smsFetr1 = new SmsTO();
        // Sixth and last group, category id 6.
        smsFetr1.setCatId(6);
        smsFetr1.setText("\"خوش برکسی که سفره نشین خدا بود\n" +
                "ازهرچه غیر خواسته ی او جدا بود\n" +
                "درب کلاس درس خدا چون گشوده شد\n" +
                "خوش بر مطلبی که قبول انتها بود\n" +
                "عید فطر مبارک \"\n");
        manager.addSms(smsFetr1);

        //fetr 2
        SmsTO smsFetr2 = new SmsTO();
        smsFetr2.setCatId(6);
        smsFetr2.setText("\"دلبرا در هوس دیدن رویت؛دل من تاب ندارد؛نگهم خواب ندارد\n" +
                "قلمم گوشه دفتر؛غزل ناب ندارد\n" +
                "همه گویند به انگشت اشاره؛مگر این عاشق دلسوخته ارباب ندارد؟\n" +
                "تو کجایی گل نرگس ز فراقت دل ما تاب ندارد؟\n" +
                "عید فطر مبارک باد.التماس دعا\"\n");
        manager.addSms(smsFetr2);

        //fetr 3
        SmsTO smsFetr3 = new SmsTO();
        smsFetr3.setCatId(6);
        smsFetr3.setText("\"در آخرین روزهای ماه خدا دعا میکنم:\n" +
                "وقتی خدا در روز محشر از تو پرسید: چه داری؟\n" +
                "حضرت علی\u200f(ع\u200f)\u200f سر بلند کند و بگوید:\n" +
                "حساب شد، میهمان من است... \"\n");
        manager.addSms(smsFetr3);

        //fetr 4
        SmsTO smsFetr4 = new SmsTO();
        smsFetr4.setCatId(6);
        smsFetr4.setText("\"خ\u0640\u0640\u0640\u0640دای\u0640\u0640\u0640\u0640ا این شبا تو مهمونیامون موقع رفتن ی قابلم\u0640ه  از شام میدادیم به هم واسه سحریمون\n" +
                "خ\u0640\u0640\u0640\u0640دای\u0640\u0640\u0640\u0640ا م\u0640ه\u0640م\u0640ون\u0640ی\u0640ه تو هم داره تموم میشه ی ق\u0640اب\u0640ل\u0640مه از لطف و کم باقی م\u0640ون\u0640ده ب\u0640ی ان\u0640ته\u0640ات ب\u0640\u0640ده ب\u0640ه\u0640م\u0640ون واسه ب\u0640\u0640عد م\u0640\u0640ه\u0640مون\u0640ی\"\n");
        manager.addSms(smsFetr4);

        //fetr 5
        SmsTO smsFetr5 = new SmsTO();
        smsFetr5.setCatId(6);
        smsFetr5.setText("\"روزهای آخر چقدر عرفانیست\n" +
                "چشمهایم عجیب بارانیست\n" +
                "عطر جنت تمام شد،افسوس\n" +
                "آخرین لحظه های مهمانیست...\n" +
                "عید فطر پیشاپیش مبارک! \"\n");
        // Final insert. After it, each category id from 1 to 6 has had exactly five texts
        // submitted by this call.
        manager.addSms(smsFetr5);
    }
}
