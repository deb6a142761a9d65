package com.pritelor.galaxy.unknown;

public final class R {
    public static final class array {
        public static final int controls=0x7f040000;
        public static final int controls_values=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int menu_text=0x7f060000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int btnAbout=0x7f070008;
        public static final int btnExit=0x7f070009;
        public static final int btnFullVersion=0x7f070004;
        public static final int btnHighscore=0x7f070006;
        public static final int btnOptions=0x7f070007;
        public static final int btnStartGame=0x7f070003;
        public static final int btnTellaFriend=0x7f070005;
        public static final int copyright=0x7f07000a;
        public static final int txtAbout=0x7f070001;
        public static final int txtAndEngine=0x7f070002;
        public static final int txtGalaxia=0x7f070000;
        public static final int website=0x7f07000b;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int menu=0x7f030001;
        public static final int options=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
