/*
 * Holds thirty fixed Persian text messages as string constants, five in each of six groups, each
 * with an int constant of the same prefix and suffix giving its category. Within a group all five
 * ids share one value, so an id tells which group a text belongs to, not which text it is. Every
 * field is a static final compile-time constant, so Java copies the values into any class that
 * reads them, and that code must be recompiled after a change here.
 */
package com.telvavik.ramezan.activities.provider;

/**
 * Has only constants, with no methods or state; the category values are 1 through 6, one per
 * group, and no value is shared by two groups.
 */
public class SmsFreeContent {
    public static final String TABRIK_TEXT_1 = "مارا به دعا کاش نسازند فراموش . . . رندان سحرخیز که صاحب نفسانند . . .\u00a0 فرا رسیدن ماه مبارک رمضان بر شما مبارک\n";
    /**
     * The leading and trailing \" escapes put real quote characters into the text, so they are
     * part of the value; each text that opens with a quote also closes with one just before the
     * final newline.
     */
    public static final String TABRIK_TEXT_2 = "\"حلول ماه مبارک رمضان ، بهار قرآن ، ماه عبادتهای عاشقانه\n" +
            "نیایشهای عارفانه و بندگی خالصانه را به شما تبریک عرض میکنم .\n" +
            "التماس دعا \"\n";
    public static final String TABRIK_TEXT_3 = "\"روزه یعنی نفس خود پاک کن قلب ابلیس درونت چاک کن\n" +
            "راه پرواز است سوی آسمان ماه گردیدن بسان عاشقان\n" +
            "التماس دعا\"\n";
    public static final String TABRIK_TEXT_4 = "\"هرچه داریم از خداست و هرچه توان داریم برای خدا باید خرج کنیم.\n" +
            "با ادب خاص خود وارد این مهمانی بی مانند بشویم . . .\n" +
            "ماه رمضان بر شما مبارک\"\n";
    public static final String TABRIK_TEXT_5 = "\"روزه هنگام سۆال است و دعا / پر زدن با بال همت تا خدا\n" +
            "شهر یکرنگی و بی آلایشی / ماه تقصیر و گنه فرسایشی\n" +
            "ماه رمضان بر شما مبارک\"\n";
    /**
     * All five TABRIK ids are 1, so every TABRIK text paired by suffix falls into category 1;
     * moving one text to another category means changing only its own id.
     */
    public static final int TABRIK_CAT_ID_1 = 1;
    public static final int TABRIK_CAT_ID_2 = 1;
    public static final int TABRIK_CAT_ID_3 = 1;
    public static final int TABRIK_CAT_ID_4 = 1;
    public static final int TABRIK_CAT_ID_5 = 1;

    /**
     * Java joins these + concatenated literals at compile time into one constant, so the \n
     * escapes alone mark where the lines break.
     */
    public static final String LATIFE_TEXT_1 = "\"به طرف میگن چرا روزه نمیگیری؟\n" +
            "میگه : مشکل دارم، نمیشه\n" +
            "میگن مشکلت چیه ؟\n" +
            "میگه : گرسنم میشه !\"\n";
    public static final String LATIFE_TEXT_2 = "\"تابلو هلال احمر رو به غضنفر نشون میدن\n" +
            "میگن معنی این تو جاده چیه؟\n" +
            "میگه به ماه مبارک رمضان نزدیک میشوی !\"\n";
    /**
     * The doubled \"\" puts two quote characters in a row into the text, not one.
     */
    public static final String LATIFE_TEXT_3 = "\"اندکی صبر …\n" +
            "\"\"زولبیا بامیه \"\" نزدیک است !\"\n";
    public static final String LATIFE_TEXT_4 = "مردم روزه میگیرن که حال گرسنگان رو درک کنن ، فک و فامیل ما با اون سفره های رنگارنگی که سحر و افطار میندازن فکر کنم روزه میگیرن که حال مایه دارها رو بفهمن\n";

    public static final String LATIFE_TEXT_5 = "\"طرف ساعت ۸ صبح، نیم کیلو پنیر دستشه، وایساده تو صف نون سنگک…\n" +
            "یعنی اینقدر بعضی ها از صبح مشغول تدارکات سفره افطارند :)))\"\n";
    /**
     * LATIFE texts pair with the LATIFE ids by the same suffix, and all of them are category 4.
     */
    public static final int LATIFE_CAT_ID_1 = 4;
    public static final int LATIFE_CAT_ID_2 = 4;
    public static final int LATIFE_CAT_ID_3 = 4;
    public static final int LATIFE_CAT_ID_4 = 4;
    public static final int LATIFE_CAT_ID_5 = 4;
    /**
     * ZIBA texts sit between LATIFE and HADIS here but use category 2, so the ids follow their own
     * numbering and not the order of the groups in this class.
     */
    public static final String ZIBA_TEXT_1 = "لحظات شادی خدا را ستایش کن لحظات سختی خدا را جستجو کن لحظات آرامش خدا را مناجات کن لحظات درد آور به خدا اعتماد کن و در تمام لحظات خداوند را شکر کن\n";
    public static final String ZIBA_TEXT_2 = "\"عشق یعنی مستی و دیوانگی\n" +
            "عشق یعنی با جهان بیگانگی\n" +
            "عشق یعنی شب نخفتن تا سحر\n" +
            "عشق یعنی سجده ها با چشم تر\n" +
            "عشق یعنی سوختن یا ساختن\n" +
            "عشق یعنی زندگی را باختن\n" +
            "عشق یعنی شعله به خرمن زدن\n" +
            "عشق یعنی رسم دل بر هم زدن\n" +
            "عشق یعنی یا حسین\"\n";
    public static final String ZIBA_TEXT_3 = "\"روزمحشر وقت پرسیدن زمن رب جلى\n" +
            "گفت توغرق گناهی؟ گفتمش یارب بلى\n" +
            "گفت پس آتش نمیگیرد چرا جسم وتنت؟\n" +
            "گفتمش چون حک نمودم روی قلبم یاعلى\"\n";
    public static final String ZIBA_TEXT_4 = "\"عشق یعنى صبر در هنگام خشم\n" +
            "عشق یعنى جاى سیلى روى چشم\n" +
            "عشق یعنى قلب چون آئینه اى\n" +
            "جاى میخ در به روى سینه اى\n" +
            "عشق یعنى انتظار منتظر\n" +
            "سینه اى مجروح از مسمار در\n" +
            "عشق یعنى گریه هاى حیدرى\n" +
            "دخترى دنبال نعش مادرى\n" +
            "عشق یعنى طاعت جان آفرین\n" +
            "ردخون سینه بر روى زمین\"\n";
    public static final String ZIBA_TEXT_5 = "\"دنبال تو گشتم گل نرگس همه جا را\n" +
            "بر دار برد عشق تو آخر سر ما را\n" +
            "بردی دل ما را ، دل ما را !\n" +
            "” اللهم عجل لولیک الفرج ”\"\n";
    public static final int ZIBA_CAT_ID_1 = 2;
    public static final int ZIBA_CAT_ID_2 = 2;
    public static final int ZIBA_CAT_ID_3 = 2;
    public static final int ZIBA_CAT_ID_4 = 2;
    public static final int ZIBA_CAT_ID_5 = 2;
    public static final String HADIS_TEXT_1 = "\"رسول خدا (صلى الله عليه و آله) فرمود:\n" +
            "رمضان ماهى است كه ابتدايش رحمت است و ميانه\u200f اش مغفرت و پايانش آزادى از آتش جهنم.\"\n";
    /**
     * A bare \n after a line that already ends in \n gives an empty line, which sets the last line
     * apart from the text above it.
     */
    public static final String HADIS_TEXT_2 = "\"شَهرُ رَمَضانَ شَهرُ اللّه عَزَّوَجَلَّ وَ هُوَ شَهرٌ يُضاعِفُ اللّه\u200fُ فيهِ الحَسَناتِ وَ يَمحو فيهِ السَّيِّئاتِ وَ هُوَ شَهرُ البَرَكَةِ؛\n" +
            "ماه رمضان، ماه خداست و آن ماهى است كه خداوند در آن حسنات را مى\u200fافزايد و گناهان را پاك مى\u200fكند و آن ماه بركت است.\n" +
            "\n" +
            "بحار الانوار(ط-بیروت) ج93 ، ص340\"\n";
    public static final String HADIS_TEXT_3 = "\"سلام امام سجاد(ع) به ماه رمضان :\n" +
            "\n" +
            "سلام برتو ای بزرگترین ماه خدا و ای کریم ترین همنشین از میان اوقات\n" +
            "سلام برتو ای همسایه ای که دلها نزد تو نرم شد و گناهان در تو نقصان گرفت\n" +
            "سلام برتو که چه بسیارند آزادشدگان حضرت حق در تو\n" +
            "و چه سعادتمند است کسی که حرمتت را بواسطه خودت رعایت نمود !\"\n";
    public static final String HADIS_TEXT_4 = "\"پيامبر خدا صلى\u200f الله \u200fعليه و \u200fآله و سلّم :\n" +
            "در نخستين شب ماه رمضان ، درهاى آسمان گشوده میشود و تا آخرين شب آن بسته نمى\u200fشود .\n" +
            "\n" +
            "بحار الأنوار : 96 / 34 / 8 منتخب ميزان الحكمة : 242\"\n";
    public static final String HADIS_TEXT_5 = "\"امام صادق (ع):\n" +
            "” افضل الجهاد، الصّوم الحرّ “\n" +
            "بهترین جهاد ، روزه داری در هوای گرم است . \"\n";
    public static final int HADIS_CAT_ID_1 = 3;
    public static final int HADIS_CAT_ID_2 = 3;
    public static final int HADIS_CAT_ID_3 = 3;
    public static final int HADIS_CAT_ID_4 = 3;
    public static final int HADIS_CAT_ID_5 = 3;
    public static final String GHADR_TEXT_1 = "ماه رمضان، ماه «يتيم شدن تاريخ» در طوفان نفاق و ضربت خوردن اميرالمؤمنين و عروج «جان جهاني» است!\n";
    public static final String GHADR_TEXT_2 = "\"در شب احيا به تو رو كرده \u200fام\n" +
            "خويش را با توبه همسو كرده \u200fام\n" +
            "گرچه عمري با گنه بنشسته\u200f ام\n" +
            "گرچه قلب صاحبم بشكسته \u200fام\n" +
            "صبر كن ، از كيفر من بر حذر\n" +
            "تا كنم در خويش تجديد نظر\"\n";
    public static final String GHADR_TEXT_3 = "تشنه ام این رمضان تشنه تر از هر رمضانی، شب قدر آمده تا قدر دل خویش بدانی- لیله القدر عزیزی است بیا دل بتکانیم، سهم ما چیست از این روز همین خانه تکانی.\n";
    public static final String GHADR_TEXT_4 = "غم به دلم نشسته، بابا داره بر می گیره.\n";
    public static final String GHADR_TEXT_5 = "خبر آوردند که امشب از هزار شب بهتر است و یک اتفاق ویژه می افتد و آن اینکه امشب دست ملکوت به طرف زمین کشیده می شود.\n";
    /**
     * All five GHADR ids are 5, keeping the pattern of one shared value per group.
     */
    public static final int GHADR_CAT_ID_1 = 5;
    public static final int GHADR_CAT_ID_2 = 5;
    public static final int GHADR_CAT_ID_3 = 5;
    public static final int GHADR_CAT_ID_4 = 5;
    public static final int GHADR_CAT_ID_5 = 5;
    public static final String FETR_TEXT_1 = "\"خوش برکسی که سفره نشین خدا بود\n" +
            "ازهرچه غیر خواسته ی او جدا بود\n" +
            "درب کلاس درس خدا چون گشوده شد\n" +
            "خوش بر مطلبی که قبول انتها بود\n" +
            "عید فطر مبارک \"\n";
    public static final String FETR_TEXT_2 = "\"دلبرا در هوس دیدن رویت؛دل من تاب ندارد؛نگهم خواب ندارد\n" +
            "قلمم گوشه دفتر؛غزل ناب ندارد\n" +
            "همه گویند به انگشت اشاره؛مگر این عاشق دلسوخته ارباب ندارد؟\n" +
            "تو کجایی گل نرگس ز فراقت دل ما تاب ندارد؟\n" +
            "عید فطر مبارک باد.التماس دعا\"\n";
    public static final String FETR_TEXT_3 = "\"در آخرین روزهای ماه خدا دعا میکنم:\n" +
            "وقتی خدا در روز محشر از تو پرسید: چه داری؟\n" +
            "حضرت علی\u200f(ع\u200f)\u200f سر بلند کند و بگوید:\n" +
            "حساب شد، میهمان من است... \"\n";
    /**
     * The spacing inside this text, including the doubled space, is part of the constant value.
     */
    public static final String FETR_TEXT_4 = "\"خــــدایــــا این شبا تو همونیامون موقع رفتن ی قابلمـه  از شام میدادیم به هم واسه سحریمون\n" +
            "خــــدایــــا مـهـمـونـیـه تو هم داره تموم میشه ی قـابـلـمه از لطف و کم باقی مـونـده بـی انـتهـات بــده بـهمـون واسه بــعد مــهـمونـی\"\n";
    public static final String FETR_TEXT_5 = "\"روزهای آخر چقدر عرفانیست\n" +
            "چشمهایم عجیب بارانیست\n" +
            "عطر جنت تمام شد،افسوس\n" +
            "آخرین لحظه های مهمانیست...\n" +
            "عید فطر پیشاپیش مبارک! \"\n";
    /**
     * All five FETR ids are 6, the highest category value here; a new group needs a value outside
     * 1 to 6 to keep every group's value distinct.
     */
    public static final int FETR_CAT_ID_1 = 6;
    public static final int FETR_CAT_ID_2 = 6;
    public static final int FETR_CAT_ID_3 = 6;
    public static final int FETR_CAT_ID_4 = 6;
    public static final int FETR_CAT_ID_5 = 6;
}
