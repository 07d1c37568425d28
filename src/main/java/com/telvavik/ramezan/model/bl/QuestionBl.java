package com.telvavik.ramezan.model.bl;

import android.content.Context;

import com.telvavik.ramezan.model.da.QuestionImpl;
import com.telvavik.ramezan.model.to.QuestionTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed set of seventeen two-choice questions and hands each one to QuestionImpl for
 * storage. There is no branching or input. Each call produces the same list with the same ids and
 * texts.
 */
public class QuestionBl {
    

    /**
     * Kept only so it can be passed to the QuestionImpl created at the end of insertQuestionData.
     */
    Context context;

    /**
     * The caller supplies the context. QuestionImpl receives this same object each time questions
     * are inserted.
     */
    public QuestionBl(Context applicationContext) {
        this.context = applicationContext;
    }


    /**
     * Every call passes ids 1 to 17 to addQuestion again. Calling it more than once therefore
     * offers duplicate ids, and what happens to them is decided inside QuestionImpl.
     */
    public void insertQuestionData() {

        // The whole list is built before anything is inserted. An exception while setting up a
        // question therefore happens before any addQuestion call.
        List<QuestionTO> questionList = new ArrayList<QuestionTO>();


        QuestionTO q1 = new QuestionTO();
        // Ids run 1 to 17 with no gaps, in the same order the questions are added. The texts
        // follow one another as a sequence, so they make sense only in that order.
        q1.setId(1);
        // Every question, choice and message string ends with a newline. Choices 5, 11, 13, 15 and
        // 16 also keep a space before it. Any code that compares or trims these texts sees those
        // characters.
        q1.setQuestion("یکی از روزهای ماه مبارکه، صبح از خواب پا شدی، قبلا هم که سحری رو مفصل خوردی میخوای بری دنبال کار وبارات، با چه فکری میزنی بیرون؟\n");
        q1.setFirstChoice("با یاد و توکل به خدا\n");
        q1.setSecondChoice("با فکر گرفتاریام\n");
        // Most messages are wrapped in literal double-quote characters inside the string. The
        // messages of questions 5 and 10 have none.
        q1.setFirstMSG("\"باریکلا، امام محمد باقر (ع) می فرمایند: هر كس به خدا توكل كند، مغلوب نشود و هر كس به خدا توسل جويد، شكست نخورد. \n(جامع الأخبار، ص 322) \"\n");
        q1.setSecondMSG("\"آدم که روزش رو با انرژی منفی شروع نمیکنه! امام محمد باقر (ع) می فرمایند: هر كس به خدا توكل كند، مغلوب نشود و هر كس به خدا توسل جويد، شكست نخورد. \n(جامع الأخبار، ص 322) \"\n");
        // Each question scores one choice 100 and the other 0 or 20. Across all seventeen, the
        // best total is 17 × 100 = 1700. The lowest total is 120, because six questions (1, 3, 5,
        // 6, 11, 17) give 20 for the weaker choice and the rest give 0.
        q1.setFirstScore(100);
        q1.setSecondScore(20);
        questionList.add(q1);

        // The 100-point answer is not tied to one position. It is the first choice here in
        // questions 1, 3, 5, 8, 9, 11, 14 and 16, and the second choice in the others. Swapping
        // choice texts without swapping the scores and messages would reverse the result.
        QuestionTO q2 = new QuestionTO();
        q2.setId(2);
        q2.setQuestion("از در خونه که میزنی بیرون خانم پیر همسایه رو میبینی که کلی بار و بندیل دستشه و پلاستیک میوه هاش هم پاره شده ...\n");
        q2.setFirstChoice("نمیتونم کمک کنم، دیر می رسم\n");
        q2.setSecondChoice("وا میستم و کمکش میکنم\n");
        // For each question, firstMSG goes with firstChoice and secondMSG goes with secondChoice.
        // The two messages usually end with the same quotation and differ only in their opening
        // reaction.
        q2.setFirstMSG("\"حالا مگه چقد وقت میگیره کمک کنی! امام علی (ع) می فرمایند:\nارزش هر كس به اندازه خوبى هاى اوست.\n(نهج البلاغه- صبحی صالح- ص 482)\"\n");
        q2.setSecondMSG("\"ماشاالله به این مرام و معرفت\nامام علی (ع) می فرمایند:\nارزش هر كس به اندازه خوبى هاى اوست.\n(نهج البلاغه- صبحی صالح- ص 482)\"\n");
        q2.setFirstScore(0);
        q2.setSecondScore(100);
        questionList.add(q2);

        QuestionTO q3 = new QuestionTO();
        q3.setId(3);
        q3.setQuestion("تو صف اتوبوسی، دو نفر با هم درگیر میشن، عکس العمل تو چیه؟\n");
        q3.setFirstChoice("سعی میکنم آرومشون کنم\n");
        q3.setSecondChoice("به من چه، دخالتی نمیکنم\n");
        q3.setFirstMSG("\"کارت  درسته، پیامبر اکرم (ص) می فرمایند: هر كس از شما منكرى ببيند بايد با دست و اگر نتوانست با زبان و اگر نتوانست با قلبش آن را تغيير دهد، كه پائين\u200fترين درجه ايمان همين (تغيير قلبى) است.\n(نهج الفصاحه، ح\u200f3010)\"\n");
        q3.setSecondMSG("\"نظر شما محترمه ولی پیامبر اکرم (ص) می فرمایند: هر كس از شما منكرى ببيند بايد با دست و اگر نتوانست با زبان و اگر نتوانست با قلبش آن را تغيير دهد، كه پائين\u200fترين درجه ايمان همين (تغيير قلبى) است.\n(نهج الفصاحه، ح\u200f3010)\"\n");
        q3.setFirstScore(100);
        q3.setSecondScore(20);
        questionList.add(q3);

        QuestionTO q4 = new QuestionTO();
        q4.setId(4);
        q4.setQuestion("نوبتت تو صف اتوبوس یه جوری بود که صندلی گیرت اومد که بشینی، یه آقای پیر وارد اتوبوس میشه و سر پاست، جاتو بهش میدی؟\n");
        q4.setFirstChoice("اول صبحه، حال ندارم سرپا وایسم\n");
        q4.setSecondChoice("جامو بهش میدم\n");
        q4.setFirstMSG("\"ای تنبل! امام علی (ع) می فرمایند:\nبهترین خوبی ها لطف و مهربانی با مردم است. (غررالحکم)\"\n");
        q4.setSecondMSG("\"باریکلا به این معرفت! امام علی (ع) می فرمایند:\nبهترین خوبی ها لطف و مهربانی با مردم است. (غررالحکم)\"\n");
        q4.setFirstScore(0);
        q4.setSecondScore(100);
        questionList.add(q4);

        QuestionTO q5 = new QuestionTO();
        q5.setId(5);
        q5.setQuestion("از اتوبوس که پیاده میشی یه نیازمند می بینی ...\n");
        q5.setFirstChoice("کمکش می کنم \n");
        q5.setSecondChoice("کمکش نمی کنم \n");
        q5.setFirstMSG("باریکلا به دوست مهربون خودمون، در آیه 18 سوره حدید آمده: همانا مردان و زنانی که در راه خدا به فقراء صدقه و احسان کنند و به خدا قرض نیکو دهند ، خدا احسان آنها را چندین برابر سازد و پاداش با لطف و کرامت نیز عطا کند\n");
        q5.setSecondMSG("شما مختاری، در آیه 18 سوره حدید آمده:همانا مردان و زنانی که در راه خدا به فقراء صدقه و احسان کنند و به خدا قرض نیکو دهند ، خدا احسان آنها را چندین برابر سازد و پاداش با لطف و کرامت نیز عطا کند\n");
        q5.setFirstScore(100);
        q5.setSecondScore(20);
        questionList.add(q5);

        QuestionTO q6 = new QuestionTO();
        q6.setId(6);
        q6.setQuestion("از اینجا به بعد باید با تاکسی بری، تو صف تاکسی یه خانوم با بچه ی بی قرار تو بغلش پشت سر تو هستن، میخواد بچشو ببره دکتر، میزاری قبل از تو سوار شه؟\n");
        q6.setFirstChoice("دیگه خیلی دیرم میشه! باید سوار شم\n");
        q6.setSecondChoice("جامو بهش میدم\n");
        q6.setFirstMSG("\" شاعر بزرگمون، سعدی می فرماید:\nتو نیکی میکن و در دجله انداز/ که ایزد در بیابانت دهد باز\"\n");
        q6.setSecondMSG("\"ماشاالله به این غیرت! شاعر بزرگمون، سعدی می فرماید:\nتو نیکی میکن و در دجله انداز/ که ایزد در بیابانت دهد باز\"\n");
        q6.setFirstScore(20);
        q6.setSecondScore(100);
        questionList.add(q6);

        QuestionTO q7 = new QuestionTO();
        q7.setId(7);
        q7.setQuestion("بالاخره رسیدی سرکارت، یکی از همکارات خیلی عبوس باهات برخورد می کنه، تو چه میکنی؟\n");
        q7.setFirstChoice("معلومه، منم تحویلش نمیگیرم\n");
        q7.setSecondChoice("من گرم احوالپرسی میکنم\n");
        q7.setFirstMSG("\"شایداز جای دیگه ناراحته بابا!\nامام علی (ع) می فرمایند: گشاده رويى تو نشانگر بزرگوارى و كرامت نفس توست. (تصنیف غررالحکم و دررالکلم ص434)\"\n");
        q7.setSecondMSG("\"همیشه لبت خندون :)\nامام علی (ع) می فرمایند: گشاده رويى تو نشانگر بزرگوارى و كرامت نفس توست. (تصنیف غررالحکم و دررالکلم ص434)\"\n");
        q7.setFirstScore(0);
        q7.setSecondScore(100);
        questionList.add(q7);

        QuestionTO q8 = new QuestionTO();
        q8.setId(8);
        q8.setQuestion("بعد از این همه ماجرا مدیریت میاد و با عصبانیت ازت میپرسه که چرا امروز تأخیر داشتی، اعصابت خورد میشه ...\n");
        q8.setFirstChoice("سعی میکنم قضیه دیر اومدن رو با آرامش توضیح بدم\n");
        q8.setSecondChoice("میزنم به سیم آخر و منم سرش داد میزنم\n");
        q8.setFirstMSG("\"آها، این درسته...\nامام صادق (ع) می فرمایند:\nکسی که جلوی خشمش را بگیرد خداوند نقصها و کاستی های او را می پوشاند.\n(جهاد النفس، ح 528)\"\n");
        q8.setSecondMSG("\"تو دیگه آروم باش بابا!\nامام صادق (ع) می فرمایند:\nکسی که جلوی خشمش را بگیرد خداوند نقصها و کاستی های او را می پوشاند.\n(جهاد النفس، ح 528)\"\n");
        q8.setFirstScore(100);
        q8.setSecondScore(0);
        questionList.add(q8);

        QuestionTO q9 = new QuestionTO();
        q9.setId(9);
        q9.setQuestion("مشغول کاری، یکی از همکارات میاد پیشت و شروع میکنه راجع به یکی از همکارای دیگت بد گفتن، تو ...\n");
        q9.setFirstChoice("یه طوری بهش میگم که نمیخوام حرفشو بشنوم\n");
        q9.setSecondChoice("همراهیش میکنم\n");
        q9.setFirstMSG("\"کارت کاملا درسته..\nامام علی (ع) می فرمایند:\nشنونده غيبت، مانند غيبت كننده است.\n(غررالحكم، ج1، ص 307، ح1171)\"\n");
        q9.setSecondMSG("\"آخه شنیدنشم درست نیست!\nامام علی (ع) می فرمایند:\nشنونده غيبت، مانند غيبت كننده است.\n(غررالحكم، ج1، ص 307، ح1171)\"\n");
        q9.setFirstScore(100);
        q9.setSecondScore(0);
        questionList.add(q9);

        QuestionTO q10 = new QuestionTO();
        q10.setId(10);
        q10.setQuestion("صدای اذان ظهر میاد، کلی هم کار ریخته سرت، تصمیمت چیه؟\n");
        q10.setFirstChoice("اول کارامو انجام میدم بعد میرم نماز\n");
        q10.setSecondChoice("میرم نماز رو اول وقت میخونم بعد به کارام میرسم\n");
        q10.setFirstMSG("کارو انجام میدی حالا، کسی که نماز را از وقتش تأخیر بیندازد، به شفاعت من نخواهدرسید(پیامبر اکرم (ص))\n");
        q10.setSecondMSG("باریکلا،کسی که نماز را از وقتش تأخیر بیندازد،به شفاعت من نخواهدرسید(پیامبر اکرم (ص))\n");
        q10.setFirstScore(0);
        q10.setSecondScore(100);
        questionList.add(q10);

        QuestionTO q11= new QuestionTO();
        q11.setId(11);
        q11.setQuestion("بعد از نماز، تلفن همراهت زنگ میخوره، یکی از فامیلاتونه و یه مبلغی ازت قرض می خواد که تو هم میتونی براحتی بهش بدی...\n");
        q11.setFirstChoice("کمکش می کنم \n");
        q11.setSecondChoice(" قرض نمی دم\n");
        q11.setFirstMSG("\"باریکلا، هر کسی ممکنه به کمک نیاز پیدا کنه\nپیامبر اکرم (ص):\nكسى كه برادر مسلمانش در قرضى به او نياز پيدا كند و او بتواند قرض بدهد و چنين نكند، خداوند بوى بهشت را بر او حرام مى كند.\n( امالى (صدوق)- ص 430)\"\n");
        q11.setSecondMSG("\"تصمیمش با خودته\nپیامبر اکرم (ص):\nكسى كه برادر مسلمانش در قرضى به او نياز پيدا كند و او بتواند قرض بدهد و چنين نكند، خداوند بوى بهشت را بر او حرام مى كند.\n( امالى (صدوق)- ص 430)\"\n");
        q11.setFirstScore(100);
        q11.setSecondScore(20);
        questionList.add(q11);

        QuestionTO q12= new QuestionTO();
        q12.setId(12);
        q12.setQuestion("راستی راجع به این مسأله قرض به بقیه فامیلاتون چیزی میگی یا نه؟\n");
        q12.setFirstChoice("به فامیلای نزدیک میگم\n");
        q12.setSecondChoice("به هیچکس نمیگم\n");
        q12.setFirstMSG("\"شاید اون فامیلتون که قرض خواسته دوس نداشته باشه ها!\nپیامبر اکرم (ص): آشکار کردن راز برادرت خیانت است،پس، از این کار بپرهیز \"\n");
        q12.setSecondMSG("\"آفرین به این رازداریت...\nپیامبر اکرم (ص): آشکار کردن راز برادرت خیانت است،پس، از این کار بپرهیز \"\n");
        q12.setFirstScore(0);
        q12.setSecondScore(100);
        questionList.add(q12);

        QuestionTO q13= new QuestionTO();
        q13.setId(13);
        q13.setQuestion("وقت کارت تموم شده، ولی یه ارباب رجوع مضطرب تازه اومده پیشت، چه میکنی؟\n");
        q13.setFirstChoice("خسته شدم، میخوام برم\n");
        q13.setSecondChoice("کارشو راه میندازم \n");
        q13.setFirstMSG("\"خسته نباشی!\n امام علی (ع) می فرمایند: در روابط با مردم انصاف داشته باشید در بر آوردن نیاز ایشان شکیبا باشید .\"\n");
        q13.setSecondMSG("\"اجرت با خدا...\n امام علی (ع) می فرمایند: در روابط با مردم انصاف داشته باشید در بر آوردن نیاز ایشان شکیبا باشید .\"\n");
        q13.setFirstScore(0);
        q13.setSecondScore(100);
        questionList.add(q13);

        QuestionTO q14= new QuestionTO();
        q14.setId(14);
        q14.setQuestion("اینم از کار امروز، تو راه برگشت به خونه ای، چنتا از بچه های محل یه گربه کوچولو رو دوره کردن و اذیتش می کنن، تو ...\n");
        q14.setFirstChoice("نجاتش میدم از دست بچه ها\n");
        q14.setSecondChoice("به راهم ادامه میدم\n");
        q14.setFirstMSG("\"کار درست همینه!\nپیامبر و ائمه اطهار در احادیث راجع به حقوق حیوانات بسیار سخن گفتند.\"\n");
        q14.setSecondMSG("\"خوب اون بیچاره هم گناه داره!\nپیامبر و ائمه اطهار در احادیث راجع به حقوق حیوانات بسیار سخن گفتند.\"\n");
        q14.setFirstScore(100);
        q14.setSecondScore(0);
        questionList.add(q14);

        QuestionTO q15= new QuestionTO();
        q15.setId(15);
        q15.setQuestion("خسته و کوفته میرسی خونه، مادرت ازت میخواد بری واسه افطار نون بگیری، تو میگی ...\n");
        q15.setFirstChoice("من خستم، حوصله ندارم برم\n");
        q15.setSecondChoice("چشم، الان میرم \n");
        q15.setFirstMSG("\"حرف مادر رو که زمین نمیندازن!\nامام هادی (ع):\nآزردن و نافرمانى [پدر و مادر]، ندارى مى \u200fآورد و به خوارى مى \u200fكشاند.\n(بحارالأنوار(ط-بیروت) ج 71 ، ص 84) \"\n");
        q15.setSecondMSG("\"باریکلا به تو که هوای مادرت رو داری..\nامام هادی (ع):\nآزردن و نافرمانى [پدر و مادر]، ندارى مى \u200fآورد و به خوارى مى \u200fكشاند.\n(بحارالأنوار(ط-بیروت) ج 71 ، ص 84) \"\n");
        q15.setFirstScore(0);
        q15.setSecondScore(100);
        questionList.add(q15);

        QuestionTO q16= new QuestionTO();
        q16.setId(16);
        q16.setQuestion("نون رو که میگیری، داری از خیابون رد میشی که یه موتوری میاد و با سرعت از کنارت رد میشه و تعادلت رو به هم میزنه، خدارو شکر طوریت نشد، چه برخوردی داری؟\n");
        q16.setFirstChoice("گذشت می کنم که بره \n");
        q16.setSecondChoice("بهش بد و بیراه میگم \n");
        q16.setFirstMSG("\"باریکلا، اونم خستست، حواسش نبوده\nامام علی (ع) می فرمایند:\nگذشت، اُوج بزرگواريهاست.\n(تصنیف غررالحکم و دررالکلم ص245 ،ح5001)\"\n");
        q16.setSecondMSG("\"نه بابا! زشته! اونم خستست لابد\nپیامبر اکرم (ص):\nاز فحش بر حذر باشيد زيرا خدای تعالی ناسزا و بدگويی را دوست ندارد \n(بحارالانوار ج76 ص110) \"\n");
        q16.setFirstScore(100);
        q16.setSecondScore(0);
        questionList.add(q16);

        QuestionTO q17= new QuestionTO();
        q17.setId(17);
        q17.setQuestion("به به، با خانواده سر سفره افطار هستین!کم کم صدای الله اکبر اذان هم به گوش میرسه،افطاررو چطور شروع میکنی؟\n");
        q17.setFirstChoice("سریع شروع میکنم به خوردن\n");
        q17.setSecondChoice("اول دعا میکنم، بعد شروع به افطار میکنم\n");
        q17.setFirstMSG("\"حسابی گشنه ایا! \nاگر در هنگام افطار دعاکنیدپروردگار توجه ویژه ای به شما دارد(فرقان آیه 77)،\nقبول باشه ...\"\n");
        q17.setSecondMSG("\"باریکلا به صبرت،اگر در هنگام افطار دعاکنیدپروردگار توجه ویژه ای به شما دارد(فرقان آیه 77)\nقبول باشه ...\"\n");
        q17.setFirstScore(20);
        q17.setSecondScore(100);
        questionList.add(q17);

        // A single QuestionImpl, built from the stored context, is used for all seventeen inserts.
        QuestionImpl qManag = new QuestionImpl(context);

        // Inserting Questions
        for (QuestionTO question : questionList) {
            // Questions go in one by one in list order. If addQuestion throws partway through, the
            // questions before it have already been handed over and the ones after it have not.
            qManag.addQuestion(question);
        }

    }
    

}
