/*
 * Holds the fixed content of a 17-step Persian quiz as public static constants. For each step n
 * from 1 to 17 there is an integer ID_n equal to n, a question text, two answer texts, two
 * response messages and two integer scores. The only thing tying these together is the shared
 * numeric suffix n. The class has no methods and no mutable state. Every string constant ends with
 * a newline.
 */
package com.telvavik.ramezan.activities.provider;

/**
 * Each member is a static final primitive or String initialised with a constant expression, so
 * javac inlines the values into the classes that read them. After changing a value, those reading
 * classes must be recompiled too, not only this one.
 */
public class QuestionContent {
    /**
     * The IDs run from 1 to 17 with no gaps, and each equals its own suffix. A value n therefore
     * lines up with QUESTION_n and with the FIRST_ and SECOND_ choice, message and score constants
     * that carry the same n.
     */
    public static final int ID_1 = 1;
    public static final int ID_2 = 2;
    public static final int ID_3 = 3;
    public static final int ID_4 = 4;
    public static final int ID_5 = 5;
    public static final int ID_6 = 6;
    public static final int ID_7 = 7;
    public static final int ID_8 = 8;
    public static final int ID_9 = 9;
    public static final int ID_10 = 10;
    public static final int ID_11 = 11;
    public static final int ID_12 = 12;
    public static final int ID_13 = 13;
    public static final int ID_14 = 14;
    public static final int ID_15 = 15;
    public static final int ID_16 = 16;
    /**
     * ID_17 is the largest ID, matching the 17 entries in each of the other groups. Adding a step
     * means adding a constant with suffix 18 to every group.
     */
    public static final int ID_17 = 17;

    /**
     * Question texts are informal Persian and end with "\n". Several, such as 2, 5, 8, 9, 11, 14
     * and 15, end with an ellipsis just before that newline.
     */
    public static final String QUESTION_1 = "یکی از روزهای ماه مبارکه، صبح از خواب پا شدی، قبلا هم که سحری رو مفصل خوردی میخوای بری دنبال کار وبارات، با چه فکری میزنی بیرون؟\n";
    public static final String QUESTION_2 = "از در خونه که میزنی بیرون خانم پیر همسایه رو میبینی که کلی بار و بندیل دستشه و پلاستیک میوه هاش هم پاره شده ...\n";
    public static final String QUESTION_3 = "تو صف اتوبوسی، دو نفر با هم درگیر میشن، عکس العمل تو چیه؟\n";
    public static final String QUESTION_4 = "نوبتت تو صف اتوبوس یه جوری بود که صندلی گیرت اومد که بشینی، یه آقای پیر وارد اتوبوس میشه و سر پاست، جاتو بهش میدی؟\n";
    public static final String QUESTION_5 = "از اتوبوس که پیاده میشی یه نیازمند می بینی ...\n";
    public static final String QUESTION_6 = "از اینجا به بعد باید با تاکسی بری، تو صف تاکسی یه خانوم با بچه ی بی قرار تو بغلش پشت سر تو هستن، میخواد بچشو ببره دکتر، میزاری قبل از تو سوار شه؟\n";
    public static final String QUESTION_7 = "بالاخره رسیدی سرکارت، یکی از همکارات خیلی عبوس باهات برخورد می کنه، تو چه میکنی؟\n";
    public static final String QUESTION_8 = "بعد از این همه ماجرا مدیرت میاد و با عصبانیت ازت میپرسه که چرا امروز تأخیر داشتی، اعصابت خورد میشه ...\n";
    public static final String QUESTION_9 = "مشغول کاری، یکی از همکارات میاد پیشت و شروع میکنه راجع به یکی از همکارای دیگت بد گفتن، تو ...\n";
    public static final String QUESTION_10 = "صدای اذان ظهر میاد، کلی هم کار ریخته سرت، تصمیمت چیه؟\n";
    public static final String QUESTION_11 = "بعد از نماز، تلفن همراهت زنگ میخوره، یکی از فامیلاتونه و یه مبلغی ازت قرض می خواد که تو هم میتونی براحتی بهش بدی...\n";
    public static final String QUESTION_12 = "راستی راجع به این مسأله قرض به بقیه فامیلاتون چیزی میگی یا نه؟\n";
    public static final String QUESTION_13 = "وقت کارت تموم شده، ولی یه ارباب رجوع مضطرب تازه اومده پیشت، چه میکنی؟\n";
    public static final String QUESTION_14 = "اینم از کار امروز، تو راه برگشت به خونه ای، چنتا از بچه های محل یه گربه کوچولو رو دوره کردن و اذیتش می کنن، تو ...\n";
    public static final String QUESTION_15 = "خسته و کوفته میرسی خونه، مادرت ازت میخواد بری واسه افطار نون بگیری، تو میگی ...\n";
    public static final String QUESTION_16 = "نون رو که میگیری، داری از خیابون رد میشی که یه موتوری میاد و با سرعت از کنارت رد میشه و تعادلت رو به هم میزنه، خدارو شکر طوریت نشد، چه برخوردی داری؟\n";
    public static final String QUESTION_17 = "به به، با خانواده سر سفره افطار هستین!کم کم صدای الله اکبر اذان هم به گوش میرسه،افطاررو چطور شروع میکنی؟\n";
    
    /**
     * Each message pair shares the suffix of one question. In most pairs, FIRST_MSG_n and
     * SECOND_MSG_n open with different remarks and then repeat the same quoted saying and its
     * source, so correcting a quotation means editing both strings. The escaped \" at each end
     * makes the double quote marks part of the text itself.
     */
    public static final String FIRST_MSG_1 = "\"باریکلا، امام محمد باقر (ع) می فرمایند: هر كس به خدا توكل كند، مغلوب نشود و هر كس به خدا توسل جويد، شكست نخورد. \n(جامع الأخبار، ص 322) \"\n";
    public static final String SECOND_MSG_1 = "\"آدم که روزش رو با انرژی منفی شروع نمیکنه! امام محمد باقر (ع) می فرمایند: هر كس به خدا توكل كند، مغلوب نشود و هر كس به خدا توسل جويد، شكست نخورد. \n(جامع الأخبار، ص 322) \"\n";
    
    public static final String FIRST_MSG_2 = "\"حالا مگه چقد وقت میگیره کمک کنی! امام علی (ع) می فرمایند:\n" +
            "ارزش هر كس به اندازه خوبى هاى اوست.\n" +
            "(نهج البلاغه- صبحی صالح- ص 482)\"\n";
    public static final String SECOND_MSG_2 = "\"ماشاالله به این مرام و معرفت\n" +
            "امام علی (ع) می فرمایند:\n" +
            "ارزش هر كس به اندازه خوبى هاى اوست.\n" +
            "(نهج البلاغه- صبحی صالح- ص 482)\"\n";
    
    public static final String FIRST_MSG_3 = "\"کارت  درسته، پیامبر اکرم (ص) می فرمایند: هر كس از شما منكرى ببيند بايد با دست و اگر نتوانست با زبان و اگر نتوانست با قلبش آن را تغيير دهد، كه پائين\u200fترين درجه ايمان همين (تغيير قلبى) است.\n" +
            "(نهج الفصاحه، ح\u200f3010)\"\n";
    public static final String SECOND_MSG_3 = "\"نظر شما محترمه ولی پیامبر اکرم (ص) می فرمایند: هر كس از شما منكرى ببيند بايد با دست و اگر نتوانست با زبان و اگر نتوانست با قلبش آن را تغيير دهد، كه پائين\u200fترين درجه ايمان همين (تغيير قلبى) است.\n" +
            "(نهج الفصاحه، ح\u200f3010)\"\n";
    
    public static final String FIRST_MSG_4 = "\"ای تنبل! امام علی (ع) می فرمایند:\n" +
            "بهترین خوبی ها لطف و مهربانی با مردم است. (غررالحکم)\"\n";
    public static final String SECOND_MSG_4 = "\"باریکلا به این معرفت! امام علی (ع) می فرمایند:\n" +
            "بهترین خوبی ها لطف و مهربانی با مردم است. (غررالحکم)\"\n";
    
    /**
     * FIRST_MSG_5 and SECOND_MSG_5 have no surrounding escaped quotes, unlike most messages. The
     * second also drops the space after the colon, so the two are not identical after their
     * opening remarks.
     */
    public static final String FIRST_MSG_5 = "باریکلا به دوست مهربون خودمون، در آیه 18 سوره حدید آمده: همانا مردان و زنانی که در راه خدا به فقراء صدقه و احسان کنند و به خدا قرض نیکو دهند ، خدا احسان آنها را چندین برابر سازد و پاداش با لطف و کرامت نیز عطا کند\n";
    public static final String SECOND_MSG_5 = "شما مختاری، در آیه 18 سوره حدید آمده:همانا مردان و زنانی که در راه خدا به فقراء صدقه و احسان کنند و به خدا قرض نیکو دهند ، خدا احسان آنها را چندین برابر سازد و پاداش با لطف و کرامت نیز عطا کند\n";
    
    public static final String FIRST_MSG_6 = "\" شاعر بزرگمون، سعدی می فرماید:\n" +
            "تو نیکی میکن و در دجله انداز/ که ایزد در بیابانت دهد باز\"\n";
    public static final String SECOND_MSG_6 = "\"ماشاالله به این غیرت! شاعر بزرگمون، سعدی می فرماید:\n" +
            "تو نیکی میکن و در دجله انداز/ که ایزد در بیابانت دهد باز\"\n";
    
    public static final String FIRST_MSG_7 = "\"شایداز جای دیگه ناراحته بابا!\n" +
            "امام علی (ع) می فرمایند: گشاده رويى تو نشانگر بزرگوارى و كرامت نفس توست. (تصنیف غررالحکم و دررالکلم ص434)\"\n";
    public static final String SECOND_MSG_7 = "\"همیشه لبت خندون :)\n" +
            "امام علی (ع) می فرمایند: گشاده رويى تو نشانگر بزرگوارى و كرامت نفس توست. (تصنیف غررالحکم و دررالکلم ص434)\"\n";
    
    public static final String FIRST_MSG_8 = "\"آها، این درسته...\n" +
            "امام صادق (ع) می فرمایند:\n" +
            "کسی که جلوی خشمش را بگیرد خداوند نقصها و کاستی های او را می پوشاند.\n" +
            "(جهاد النفس، ح 528)\"\n";
    public static final String SECOND_MSG_8 = "\"تو دیگه آروم باش بابا!\n" +
            "امام صادق (ع) می فرمایند:\n" +
            "کسی که جلوی خشمش را بگیرد خداوند نقصها و کاستی های او را می پوشاند.\n" +
            "(جهاد النفس، ح 528)\"\n";
    
    public static final String FIRST_MSG_9 = "\"کارت کاملا درسته..\n" +
            "امام علی (ع) می فرمایند:\n" +
            "شنونده غيبت، مانند غيبت كننده است.\n" +
            "(غررالحكم، ج1، ص 307، ح1171)\"\n";
    public static final String SECOND_MSG_9 = "\"آخه شنیدنشم درست نیست!\n" +
            "امام علی (ع) می فرمایند:\n" +
            "شنونده غيبت، مانند غيبت كننده است.\n" +
            "(غررالحكم، ج1، ص 307، ح1171)\"\n";
    
    /**
     * Pair 10 also lacks the escaped quotes and puts its attribution in parentheses at the end of
     * the saying. The second string drops the spaces after two commas, so again the shared part is
     * not byte-for-byte the same.
     */
    public static final String FIRST_MSG_10 = "کارو انجام میدی حالا، کسی که نماز را از وقتش تأخیر بیندازد، به شفاعت من نخواهدرسید(پیامبر اکرم (ص))\n";
    public static final String SECOND_MSG_10 = "باریکلا،کسی که نماز را از وقتش تأخیر بیندازد،به شفاعت من نخواهدرسید(پیامبر اکرم (ص))\n";
    
    public static final String FIRST_MSG_11 = "\"باریکلا، هر کسی ممکنه به کمک نیاز پیدا کنه\n" +
            "پیامبر اکرم (ص):\n" +
            "كسى كه برادر مسلمانش در قرضى به او نياز پيدا كند و او بتواند قرض بدهد و چنين نكند، خداوند بوى بهشت را بر او حرام مى كند.\n( امالى (صدوق)- ص 430)\"\n";
    public static final String SECOND_MSG_11 = "\"تصمیمش با خودته\n" +
            "پیامبر اکرم (ص):\n" +
            "كسى كه برادر مسلمانش در قرضى به او نياز پيدا كند و او بتواند قرض بدهد و چنين نكند، خداوند بوى بهشت را بر او حرام مى كند.\n( امالى (صدوق)- ص 430)\"\n";
    

    public static final String FIRST_MSG_12 = "\"شاید اون فامیلتون که قرض خواسته دوس نداشته باشه ها!\n" +
            "پیامبر اکرم (ص): آشکار کردن راز برادرت خیانت است،پس، از این کار بپرهیز \"\n";
    public static final String SECOND_MSG_12 = "\"آفرین به این رازداریت...\n" +
            "پیامبر اکرم (ص): آشکار کردن راز برادرت خیانت است،پس، از این کار بپرهیز \"\n";
    
    public static final String FIRST_MSG_13 = "\"خسته نباشی!\n" +
            " امام علی (ع) می فرمایند: در روابط با مردم انصاف داشته باشید در بر آوردن نیاز ایشان شکیبا باشید .\"\n";
    public static final String SECOND_MSG_13 = "\"اجرت با خدا...\n" +
            " امام علی (ع) می فرمایند: در روابط با مردم انصاف داشته باشید در بر آوردن نیاز ایشان شکیبا باشید .\"\n";

    public static final String FIRST_MSG_14 = "\"کار درست همینه!\n" +
            "پیامبر و ائمه اطهار در احادیث راجع به حقوق حیوانات بسیار سخن گفتند.\"\n";
    public static final String SECOND_MSG_14= "\"خوب اون بیچاره هم گناه داره!\n" +
            "پیامبر و ائمه اطهار در احادیث راجع به حقوق حیوانات بسیار سخن گفتند.\"\n";
    
    public static final String FIRST_MSG_15 = "\"حرف مادر رو که زمین نمیندازن!\n" +
            "امام هادی (ع):\n" +
            "آزردن و نافرمانى [پدر و مادر]، ندارى مى \u200fآورد و به خوارى مى \u200fكشاند.\n" +
            "(بحارالأنوار(ط-بیروت) ج 71 ، ص 84) \"\n";
    public static final String SECOND_MSG_15 = "\"باریکلا به تو که هوای مادرت رو داری..\n" +
            "امام هادی (ع):\n" +
            "آزردن و نافرمانى [پدر و مادر]، ندارى مى \u200fآورد و به خوارى مى \u200fكشاند.\n" +
            "(بحارالأنوار(ط-بیروت) ج 71 ، ص 84) \"\n";
    
    public static final String FIRST_MSG_16 = "\"باریکلا، اونم خستست، حواسش نبوده\n" +
            "امام علی (ع) می فرمایند:\n" +
            "گذشت، اُوج بزرگواريهاست.\n" +
            "(تصنیف غررالحکم و دررالکلم ص245 ،ح5001)\"\n";
    /**
     * Pair 16 is the one place where the two messages cite different sayings and different
     * sources. SECOND_MSG_16 does not reuse the quotation that follows the opening remark in
     * FIRST_MSG_16.
     */
    public static final String SECOND_MSG_16 = "\"نه بابا! زشته! اونم خستست لابد\n" +
            "پیامبر اکرم (ص):\n" +
            "از فحش بر حذر باشيد زيرا خدای تعالی ناسزا و بدگويی را دوست ندارد \n" +
            "(بحارالانوار ج76 ص110) \"\n";
    
    /**
     * FIRST_MSG_17 spreads its text over three lines. SECOND_MSG_17 joins its opening remark and
     * the saying into one line and has no comma after the closing parenthesis. Both end with the
     * same final line.
     */
    public static final String FIRST_MSG_17 = "\"حسابی گشنه ایا! \n" +
            "اگر در هنگام افطار دعاکنیدپروردگار توجه ویژه ای به شما دارد(فرقان آیه 77)،\n" +
            "قبول باشه ...\"\n";
    public static final String SECOND_MSG_17 = "\"باریکلا به صبرت،اگر در هنگام افطار دعاکنیدپروردگار توجه ویژه ای به شما دارد(فرقان آیه 77)\n" +
            "قبول باشه ...\"\n";
    
    //
    // First Choices
    //
    public static final String FIRST_CHOICE_1 = "با یاد و توکل به خدا\n";
    /**
     * In the first-choice group, entries 5, 11 and 16 keep a trailing space before "\n". Code that
     * trims these strings or compares them exactly will see that space.
     */
    public static final String FIRST_CHOICE_2 = "نمیتونم کمک کنم، دیر می رسم\n";
    public static final String FIRST_CHOICE_3 = "سعی میکنم آرومشون کنم\n";
    public static final String FIRST_CHOICE_4 = "اول صبحه، حال ندارم سرپا وایسم\n";
    /**
     * FIRST_CHOICE_5 and FIRST_CHOICE_11 hold identical text, trailing space included. The answer
     * text alone cannot tell these two steps apart; only the constant's suffix can.
     */
    public static final String FIRST_CHOICE_5 = "کمکش می کنم \n";
    public static final String FIRST_CHOICE_6 = "دیگه خیلی دیرم میشه! باید سوار شم\n";
    public static final String FIRST_CHOICE_7 = "معلومه، منم تحویلش نمیگیرم\n";
    public static final String FIRST_CHOICE_8 = "سعی میکنم قضیه دیر اومدن رو با آرامش توضیح بدم\n";
    public static final String FIRST_CHOICE_9 = "یه طوری بهش میگم که نمیخوام حرفشو بشنوم\n";
    public static final String FIRST_CHOICE_10 = "اول کارامو انجام میدم بعد میرم نماز\n";
    public static final String FIRST_CHOICE_11 = "کمکش می کنم \n";
    public static final String FIRST_CHOICE_12 = "به فامیلای نزدیک میگم\n";
    public static final String FIRST_CHOICE_13 = "خسته شدم، میخوام برم\n";
    public static final String FIRST_CHOICE_14 = "نجاتش میدم از دست بچه ها\n";
    public static final String FIRST_CHOICE_15 = "من خستم، حوصله ندارم برم\n";
    public static final String FIRST_CHOICE_16 = "گذشت می کنم که بره \n";
    public static final String FIRST_CHOICE_17 = "سریع شروع میکنم به خوردن\n";

    //
    // Second Choices
    //
    public static final String SECOND_CHOICE_1 = "با فکر گرفتاریام\n";
    public static final String SECOND_CHOICE_2 = "وا میستم و کمکش میکنم\n";
    public static final String SECOND_CHOICE_3 = "به من چه، دخالتی نمیکنم\n";
    /**
     * SECOND_CHOICE_4 and SECOND_CHOICE_6 are identical strings, the same situation as
     * FIRST_CHOICE_5 and FIRST_CHOICE_11.
     */
    public static final String SECOND_CHOICE_4 = "جامو بهش میدم\n";
    public static final String SECOND_CHOICE_5 = "کمکش نمی کنم \n";
    public static final String SECOND_CHOICE_6 = "جامو بهش میدم\n";
    public static final String SECOND_CHOICE_7 = "من گرم احوالپرسی میکنم\n";
    public static final String SECOND_CHOICE_8 = "میزنم به سیم آخر و منم سرش داد میزنم\n";
    public static final String SECOND_CHOICE_9 = "همراهیش میکنم\n";
    public static final String SECOND_CHOICE_10 = "میرم نماز رو اول وقت میخونم بعد به کارام میرسم\n";
    /**
     * SECOND_CHOICE_11 is the only choice in either group that starts with a space. Entries 5, 13,
     * 15 and 16 of this group end with a space before "\n".
     */
    public static final String SECOND_CHOICE_11 = " قرض نمی دم\n";
    public static final String SECOND_CHOICE_12 = "به هیچکس نمیگم\n";
    public static final String SECOND_CHOICE_13 = "کارشو راه میندازم \n";
    public static final String SECOND_CHOICE_14 = "به راهم ادامه میدم\n";
    public static final String SECOND_CHOICE_15 = "چشم، الان میرم \n";
    public static final String SECOND_CHOICE_16 = "بهش بد و بیراه میگم \n";
    public static final String SECOND_CHOICE_17 = "اول دعا میکنم، بعد شروع به افطار میکنم\n";

    //
    // First Scores
    //
    public static final int FIRST_SCORE_1 = 100;
    /**
     * The scores use only the values 0, 20 and 100. Taken together with the SECOND_SCORE group,
     * every suffix has exactly one 100, and its partner is 0 or 20. Step 2 gives FIRST 0 and
     * SECOND 100, while step 8 gives FIRST 100 and SECOND 0.
     */
    public static final int FIRST_SCORE_2 = 0;
    public static final int FIRST_SCORE_3 = 100;
    public static final int FIRST_SCORE_4 = 0;
    public static final int FIRST_SCORE_5 = 100;
    /**
     * FIRST_SCORE_6 and FIRST_SCORE_17 are the only 20s in the first-score group; all other first
     * scores are 0 or 100.
     */
    public static final int FIRST_SCORE_6 = 20;
    public static final int FIRST_SCORE_7 = 0;
    public static final int FIRST_SCORE_8 = 100;
    public static final int FIRST_SCORE_9 = 100;
    public static final int FIRST_SCORE_10 = 0;
    public static final int FIRST_SCORE_11 = 100;
    public static final int FIRST_SCORE_12 = 0;
    public static final int FIRST_SCORE_13 = 0;
    public static final int FIRST_SCORE_14 = 100;
    public static final int FIRST_SCORE_15 = 0;
    public static final int FIRST_SCORE_16 = 100;
    public static final int FIRST_SCORE_17 = 20;

    //
    // Second Scores
    //
    public static final int SECOND_SCORE_1 = 20;
    /**
     * Second scores of 20 occur at steps 1, 3, 5 and 11. With the two 20s in the first group, that
     * makes six 20s across steps 1, 3, 5, 6, 11 and 17. Taking the higher score of every pair
     * gives 17 × 100 = 1700, and taking the lower gives 6 × 20 = 120.
     */
    public static final int SECOND_SCORE_2 = 100;
    public static final int SECOND_SCORE_3 = 20;
    public static final int SECOND_SCORE_4 = 100;
    public static final int SECOND_SCORE_5 = 20;
    public static final int SECOND_SCORE_6 = 100;
    public static final int SECOND_SCORE_7 = 100;
    /**
     * SECOND_SCORE_8 and SECOND_SCORE_9 are both 0, while their first counterparts are 100, so at
     * these steps the first answer carries the full score. At steps 2 and 4 it is the second
     * answer instead.
     */
    public static final int SECOND_SCORE_8 = 0;
    public static final int SECOND_SCORE_9 = 0;
    public static final int SECOND_SCORE_10 = 100;
    public static final int SECOND_SCORE_11 = 20;
    public static final int SECOND_SCORE_12 = 100;
    public static final int SECOND_SCORE_13 = 100;
    public static final int SECOND_SCORE_14 = 0;
    public static final int SECOND_SCORE_15 = 100;
    public static final int SECOND_SCORE_16 = 0;
    /**
     * SECOND_SCORE_17 is 100 against FIRST_SCORE_17's 20. Changing either score of a pair shifts
     * which answer of that step holds the single 100.
     */
    public static final int SECOND_SCORE_17 = 100;
}
