/*
 * Declares the integer command codes of a TV control interface as compile-time constants, grouped
 * into families named system, audio, picture, source, PC setting, CEC, channel, factory, HDMI
 * transmit and 3D. Each family has a base constant, and its codes are that base plus a small
 * hexadecimal offset, so the upper digits of a code name the family and the lower digits name the
 * item. The ten family bases sit 0x1000 apart, from 0x1000 to 0xA000. Each family also reserves a
 * customer sub-range starting at its base plus 0x800. Several bases are chained from one another,
 * so moving one base moves every family derived from it. Nothing here sends or interprets a code;
 * the values only serve as identifiers that other code passes around and compares.
 */
package com.selnelor.android.tvapi.constant;

/**
 * The class holds only static final int fields and declares no methods, so it serves purely as a
 * namespace, and being abstract it cannot be instantiated directly. Every field is initialised
 * from a constant expression, which makes each one a compile-time constant. Java copies such a
 * value into every class compiled against it, so a change here has no effect on already compiled
 * callers until they are rebuilt. Constant expressions like these can also serve as switch case
 * labels, where two equal values in one switch are rejected at compile time.
 */
public abstract class EnumSystemCmd {
    //常用命令，启动和关闭
	public static final int CMD_SERVICE_INIT = 0x00000000;
	public static final int CMD_SERVICE_DEINIT = 0x00000001;
	/**
	 * The customer start and stop pair mirror the service pair at 0x10 and 0x11, so each customer
	 * code equals the matching service code plus 0x10. Both pairs share the range below 0x1000,
	 * which no family base reaches.
	 */
	public static final int CMD_CUSTOMER_INIT = 0x00000010;
	public static final int CMD_CUSTOMER_DEINIT = 0x00000011;

	/**
	 * System family base, 0x8000 (32768 decimal). Its standard codes run from 0x8000 to 0x803E,
	 * and its customer range begins at 0x8800; both are below the factory base of 0x9000, so the
	 * family stays inside its own 0x1000-wide block. The base is a literal, unlike the chained
	 * channel, factory and HDMI transmit bases, so it does not move when they change.
	 */
	public static final int CMD_SYSTEM_BASE = 0x00008000;
	/**
	 * Offset zero: the first code of a family equals its base, here 0x8000. Comparing a code with
	 * CMD_SYSTEM_BASE therefore also matches this command, not just the start of the family.
	 */
	public static final int CMD_SYSTEM_RESTOREDEFAULT = CMD_SYSTEM_BASE;//恢复默认设置
	public static final int CMD_SYSTEM_SETSCREENBLUE = CMD_SYSTEM_BASE + 0x00000001;//设置屏幕蓝屏
	/**
	 * Screen blue set and get are 0x8001 and 0x8002. Here the setter takes the odd value, which is
	 * the opposite of several later system pairs, so the parity of a code does not say whether it
	 * sets or gets.
	 */
	public static final int CMD_SYSTEM_GETSCREENBLUE = CMD_SYSTEM_BASE + 0x00000002;
	public static final int CMD_SYSTEM_SHUTDOWN = CMD_SYSTEM_BASE + 0x00000003;//待机
	public static final int CMD_SYSTEM_SUSPEND = CMD_SYSTEM_BASE + 0x00000004;//挂起，次数挂起要注意调一下resume
	public static final int CMD_SYSTEM_RESUME = CMD_SYSTEM_BASE + 0x00000005;
	public static final int CMD_SYSTEM_SETPOWERONPANEL = CMD_SYSTEM_BASE + 0x00000006;//打开关闭面板
	public static final int CMD_SYSTEM_GETPOWERONPANEL = CMD_SYSTEM_BASE + 0x00000007;
	public static final int CMD_SYSTEM_SETLSADCKEY = CMD_SYSTEM_BASE + 0x00000008;
	public static final int CMD_SYSTEM_GETLSADCKEY = CMD_SYSTEM_BASE + 0x00000009;
	/**
	 * Declaration order is not numeric order: this code is 0x800B, while the next line, the boot
	 * version getter, is 0x800A. Only the assigned values matter to any comparison. When adding a
	 * code, check the highest offset in use across the whole family rather than the value on the
	 * last line.
	 */
	public static final int CMD_SYSTEM_SETPANELFIXOUTRATE = CMD_SYSTEM_BASE + 0x0000000b;
	public static final int CMD_SYSTEM_GETBOOTVERSION = CMD_SYSTEM_BASE + 0x0000000a;//获取版本号
	public static final int CMD_SYSTEM_SETRESUMETIMER = CMD_SYSTEM_BASE + 0x0000000c;
	public static final int CMD_SYSTEM_SETHDMIEDIDTYPE = CMD_SYSTEM_BASE + 0x0000000d;
	public static final int CMD_SYSTEM_GETHDMIEDIDTYPE = CMD_SYSTEM_BASE + 0x0000000e;
	public static final int CMD_SYSTEM_SETCOUNTRY = CMD_SYSTEM_BASE + 0x0000000f;//设置国家
	public static final int CMD_SYSTEM_GETCOUNTRY = CMD_SYSTEM_BASE + 0x00000010;
	/**
	 * The wakeup getter (0x8011) and the current-lock getter (0x8012) have no matching setters in
	 * this family. They are followed by the lock settings, which run as pairs from 0x8013 to
	 * 0x801C, with the set on the odd value and the get on the next even one.
	 */
	public static final int CMD_SYSTEM_GETWAKEUP = CMD_SYSTEM_BASE + 0x00000011;
	public static final int CMD_SYSTEM_GETCURRENTLOCK = CMD_SYSTEM_BASE + 0x00000012;
	public static final int CMD_SYSTEM_SETLOCKENABLE = CMD_SYSTEM_BASE + 0x00000013;//设置保护
	public static final int CMD_SYSTEM_GETLOCKENABLE = CMD_SYSTEM_BASE + 0x00000014;
	public static final int CMD_SYSTEM_SETLOCKPWD = CMD_SYSTEM_BASE + 0x00000015;
	public static final int CMD_SYSTEM_GETLOCKPWD = CMD_SYSTEM_BASE + 0x00000016;
	public static final int CMD_SYSTEM_SETLOCKSRCENABLE = CMD_SYSTEM_BASE + 0x00000017;
	public static final int CMD_SYSTEM_GETLOCKSRCENABLE = CMD_SYSTEM_BASE + 0x00000018;
	public static final int CMD_SYSTEM_SETLOCKPARENT = CMD_SYSTEM_BASE + 0x00000019;
	public static final int CMD_SYSTEM_GETLOCKPARENT = CMD_SYSTEM_BASE + 0x0000001a;
	public static final int CMD_SYSTEM_SETLOCKPARENTUNRATING = CMD_SYSTEM_BASE + 0x0000001b;
	public static final int CMD_SYSTEM_GETLOCKPARENTUNRATING = CMD_SYSTEM_BASE + 0x0000001c;
	/**
	 * The three partial-restore codes, 0x801D to 0x801F, are separate from
	 * CMD_SYSTEM_RESTOREDEFAULT at 0x8000. Sending one of them is a different command, not a flag
	 * added to the full restore.
	 */
	public static final int CMD_SYSTEM_RESTOREPIC = CMD_SYSTEM_BASE + 0x0000001d;//恢复视频
	public static final int CMD_SYSTEM_RESTOREAUD = CMD_SYSTEM_BASE + 0x0000001e;//恢复音频
	public static final int CMD_SYSTEM_RESTORESYS = CMD_SYSTEM_BASE + 0x0000001f;//恢复系统设置
	/**
	 * EEPROM data set and get are 0x8020 and 0x8021. From here on, the family mixes set-first and
	 * get-first numbering, so neither parity nor declaration order tells a setter from its getter.
	 */
	public static final int CMD_SYSTEM_SETEEPROMDATA = CMD_SYSTEM_BASE + 0x00000020;
	public static final int CMD_SYSTEM_GETEEPROMDATA = CMD_SYSTEM_BASE + 0x00000021;
	/**
	 * The getter is declared first but numbered higher: GETAPSTANDBY is 0x8023 and SETAPSTANDBY is
	 * 0x8022. The same inversion repeats for power save mode (set 0x802A, get 0x802B), TV system
	 * (set 0x802C, get 0x802D), EPG (set 0x802F, get 0x8030) and auto update (set 0x8031, get
	 * 0x8032). Do not derive one code of a pair from the other by adding or subtracting one
	 * without checking.
	 */
	public static final int CMD_SYSTEM_GETAPSTANDBY = CMD_SYSTEM_BASE + 0x00000023;
	public static final int CMD_SYSTEM_SETAPSTANDBY = CMD_SYSTEM_BASE + 0x00000022;
	public static final int CMD_SYSTEM_SETPRINTLEVEL = CMD_SYSTEM_BASE + 0x00000024;
	public static final int CMD_SYSTEM_GETPRINTLEVEL = CMD_SYSTEM_BASE + 0x00000025;
	/**
	 * Chip capability, 0x8026, is a getter with no matching setter in this family, while wakeup
	 * enable follows as get 0x8027 and set 0x8028.
	 */
	public static final int CMD_SYSTEM_GETCHIPCAP = CMD_SYSTEM_BASE + 0x00000026;
	public static final int CMD_SYSTEM_GETWAKEUPENABLE = CMD_SYSTEM_BASE + 0x00000027;
	public static final int CMD_SYSTEM_SETWAKEUPENABLE = CMD_SYSTEM_BASE + 0x00000028;
	public static final int CMD_SYSTEM_SETNOSIGNALSUSPEND = CMD_SYSTEM_BASE + 0x00000029;
	public static final int CMD_SYSTEM_GETPOWERSAVEMODE = CMD_SYSTEM_BASE + 0x0000002b;
	public static final int CMD_SYSTEM_SETPOWERSAVEMODE = CMD_SYSTEM_BASE + 0x0000002a;
	public static final int CMD_SYSTEM_GETTVSYSTEM = CMD_SYSTEM_BASE + 0x0000002d;
	public static final int CMD_SYSTEM_SETTVSYSTEM = CMD_SYSTEM_BASE + 0x0000002c;
	public static final int CMD_SYSTEM_GETEPGENABLE = CMD_SYSTEM_BASE + 0x00000030;
	public static final int CMD_SYSTEM_SETEPGENABLE = CMD_SYSTEM_BASE + 0x0000002f;
	public static final int CMD_SYSTEM_GETAUTOUPDATEPROGENABLE = CMD_SYSTEM_BASE + 0x00000032;
	public static final int CMD_SYSTEM_SETAUTOUPDATEPROGENABLE = CMD_SYSTEM_BASE + 0x00000031;
	public static final int CMD_SYSTEM_SETDTVLOCKENABLE = CMD_SYSTEM_BASE + 0x00000033;
	public static final int CMD_SYSTEM_GETDTVLOCKENABLE = CMD_SYSTEM_BASE + 0x00000034;
	public static final int CMD_SYSTEM_SETPVRLEDENABLE = CMD_SYSTEM_BASE + 0x00000035;
	/**
	 * This code is 0x8000 + 0x36 = 0x8036. Like the PVR LED code before it at 0x8035, and the DTV
	 * lock default status (0x8037) and CI show (0x8038) codes after it, it has only a setter here.
	 */
	public static final int CMD_SYSTEM_SETWAKEUPTIMEOUTBG = CMD_SYSTEM_BASE + 0x00000036;//设置待机时间
	public static final int CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS = CMD_SYSTEM_BASE + 0x00000037;
	public static final int CMD_SYSTEM_SETCISHOWENABLE = CMD_SYSTEM_BASE + 0x00000038;
	public static final int CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME = CMD_SYSTEM_BASE + 0x00000039;
	public static final int CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME = CMD_SYSTEM_BASE + 0x0000003a;
	public static final int CMD_SYSTEM_SETSHUTDOWNRECOVERYENABLE = CMD_SYSTEM_BASE + 0x0000003b;
	public static final int CMD_SYSTEM_GETSHUTDOWNRECOVERYENABLE = CMD_SYSTEM_BASE + 0x0000003c;
	public static final int CMD_SYSTEM_GETHDMIEDIDCAP = CMD_SYSTEM_BASE + 0x0000003d;
	/**
	 * Boot logo update is the highest standard system code, 0x803E. Offsets from 0x3F up to 0x7FF
	 * below the customer base are not assigned in this file.
	 */
	public static final int CMD_SYSTEM_UPDATEBOOTLOGO = CMD_SYSTEM_BASE + 0x0000003e;

	/**
	 * Audio family base, the literal 0x2000 (8192 decimal). Its standard codes reach 0x2041 and
	 * its customer range starts at 0x2800, so the family stays below the 3D base at 0x3000.
	 */
	public static final int CMD_AUDIO_BASE = 0x00002000;
	/**
	 * The first audio command sits at the base itself, 0x2000, so a range test such as code >=
	 * CMD_AUDIO_BASE includes it. Hang mode follows as 0x2002/0x2003.
	 */
	public static final int CMD_AUDIO_SETSOUNDMODE = CMD_AUDIO_BASE;//设置mtx音效模式
	public static final int CMD_AUDIO_GETSOUNDMODE = CMD_AUDIO_BASE + 0x00000001;
	public static final int CMD_AUDIO_SETHANGMODE = CMD_AUDIO_BASE + 0x00000002;
	public static final int CMD_AUDIO_GETHANGMODE = CMD_AUDIO_BASE + 0x00000003;

	/**
	 * Input volume (0x2004/0x2005) and the main volume (0x2006/0x2007) are distinct codes, so a
	 * handler keyed on one does not receive the other.
	 */
	public static final int CMD_AUDIO_SETINPUTVOLUME = CMD_AUDIO_BASE + 0x00000004;//设置输入音量
	public static final int CMD_AUDIO_GETINPUTVOLUME = CMD_AUDIO_BASE + 0x00000005;
	public static final int CMD_AUDIO_SETVOLUME = CMD_AUDIO_BASE + 0x00000006;//设置音量，seek值
	public static final int CMD_AUDIO_GETVOLUME = CMD_AUDIO_BASE + 0x00000007;
	public static final int CMD_AUDIO_SETSTEREOMODE = CMD_AUDIO_BASE + 0x00000008;//设置立体音效模式
	public static final int CMD_AUDIO_GETSTEREOMODE = CMD_AUDIO_BASE + 0x00000009;

	/**
	 * From A/V sync to mute, the codes keep the pattern of set on an even value and get on the
	 * following odd one: 0x200A/0x200B, 0x200C/0x200D, 0x200E/0x200F.
	 */
	public static final int CMD_AUDIO_SETAVSYNC = CMD_AUDIO_BASE + 0x0000000a;
	public static final int CMD_AUDIO_GETAVSYNC = CMD_AUDIO_BASE + 0x0000000b;
	public static final int CMD_AUDIO_SETSPEAKEROUTPUT = CMD_AUDIO_BASE + 0x0000000c;
	public static final int CMD_AUDIO_GETSPEAKEROUTPUT = CMD_AUDIO_BASE + 0x0000000d;
	public static final int CMD_AUDIO_SETMUTE = CMD_AUDIO_BASE + 0x0000000e;//设置静音模式
	public static final int CMD_AUDIO_GETMUTE = CMD_AUDIO_BASE + 0x0000000f;
	/**
	 * SPDIF codes start at 0x2012. This file assigns nothing to 0x2010 or 0x2011, so code that
	 * walks the audio codes in sequence must not assume every offset is defined.
	 */
	public static final int CMD_AUDIO_SETSPDIFENABLE = CMD_AUDIO_BASE + 0x00000012;
	public static final int CMD_AUDIO_GETSPDIFENABLE = CMD_AUDIO_BASE + 0x00000013;
	public static final int CMD_AUDIO_SETSPDIFMODE = CMD_AUDIO_BASE + 0x00000014;
	public static final int CMD_AUDIO_GETSPDIFMODE = CMD_AUDIO_BASE + 0x00000015;
	public static final int CMD_AUDIO_SETDOLBYMODE = CMD_AUDIO_BASE + 0x00000016;
	public static final int CMD_AUDIO_GETDOLBYMODE = CMD_AUDIO_BASE + 0x00000017;
	public static final int CMD_AUDIO_SETARCMODE = CMD_AUDIO_BASE + 0x00000018;
	public static final int CMD_AUDIO_GETARCMODE = CMD_AUDIO_BASE + 0x00000019;
	/**
	 * ARC support is queried at 0x201A with no setter, and ARC volume at 0x201D has no getter. The
	 * ARC enable pair sits between them at 0x201B/0x201C.
	 */
	public static final int CMD_AUDIO_GETARCSUPPORTED = CMD_AUDIO_BASE + 0x0000001a;
	public static final int CMD_AUDIO_SETARCENABLE = CMD_AUDIO_BASE + 0x0000001b;
	public static final int CMD_AUDIO_GETARCENABLE = CMD_AUDIO_BASE + 0x0000001c;
	public static final int CMD_AUDIO_SETARCVOLUME = CMD_AUDIO_BASE + 0x0000001d;
	public static final int CMD_AUDIO_SETSUBWOOFERENABLE = CMD_AUDIO_BASE + 0x0000001e;
	public static final int CMD_AUDIO_GETSUBWOOFERENABLE = CMD_AUDIO_BASE + 0x0000001f;
	public static final int CMD_AUDIO_SETSUBWOOFERVOL = CMD_AUDIO_BASE + 0x00000020;
	public static final int CMD_AUDIO_GETSUBWOOFERVOL = CMD_AUDIO_BASE + 0x00000021;
	public static final int CMD_AUDIO_SETPRESCALE = CMD_AUDIO_BASE + 0x00000022;
	public static final int CMD_AUDIO_GETPRESCALE = CMD_AUDIO_BASE + 0x00000023;
	public static final int CMD_AUDIO_SETAMPMUTE = CMD_AUDIO_BASE + 0x00000024;
	public static final int CMD_AUDIO_GETAMPMUTE = CMD_AUDIO_BASE + 0x00000025;
	public static final int CMD_AUDIO_SETEFFECTPARAMETER = CMD_AUDIO_BASE + 0x00000026;
	public static final int CMD_AUDIO_GETEFFECTPARAMETER = CMD_AUDIO_BASE + 0x00000027;
	public static final int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER = CMD_AUDIO_BASE + 0x00000028;
	public static final int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER = CMD_AUDIO_BASE + 0x00000029;
	public static final int CMD_AUDIO_SETAUDIODEV = CMD_AUDIO_BASE + 0x0000002a;
	public static final int CMD_AUDIO_GETAUDIODEV = CMD_AUDIO_BASE + 0x0000002b;
	public static final int CMD_AUDIO_SETAVCATTR = CMD_AUDIO_BASE + 0x0000002c;
	public static final int CMD_AUDIO_GETAVCATTR = CMD_AUDIO_BASE + 0x0000002d;
	/**
	 * The track and stream info codes are declared out of numeric order: track info 0x203D, stream
	 * info 0x2040, track attribute 0x203E, user mute 0x2041, track prescale 0x203F. Nothing here
	 * takes 0x202E to 0x203C, and 0x2041 is the highest standard audio code.
	 */
	public static final int CMD_AUDIO_GETTRACKINFO = CMD_AUDIO_BASE + 0x0000003d;
	public static final int CMD_AUDIO_GETAUDIOSTREAMINFO = CMD_AUDIO_BASE + 0x00000040;
	public static final int CMD_AUDIO_GETTRACKATTR = CMD_AUDIO_BASE + 0x0000003e;
	public static final int CMD_AUDIO_SETUSRAUDIOMUTE = CMD_AUDIO_BASE + 0x00000041;
	public static final int CMD_AUDIO_GETTRACKPRESCALE = CMD_AUDIO_BASE + 0x0000003f;

	/**
	 * Picture family base, the literal 0x1000 (4096 decimal), the lowest family base.
	 * CMD_SOURCE_BASE is defined as this base plus 0x6000, so editing this value also shifts every
	 * source code.
	 */
	public static final int CMD_PICTURE_BASE = 0x00001000;
	public static final int CMD_PICTURE_SETPICTUREMODE = CMD_PICTURE_BASE;//设置图像模式
	public static final int CMD_PICTURE_GETPICTUREMODE = CMD_PICTURE_BASE + 0x00000001;
	/**
	 * Brightness through hue follow pairs with the set on an even value and the get on the next
	 * odd one: brightness 0x1002/0x1003, contrast 0x1004/0x1005, saturation 0x1006/0x1007,
	 * sharpness 0x1008/0x1009, hue 0x100A/0x100B.
	 */
	public static final int CMD_PICTURE_SETBRIGHTNESS = CMD_PICTURE_BASE + 0x00000002;//亮度值
	public static final int CMD_PICTURE_GETBRIGHTNESS = CMD_PICTURE_BASE + 0x00000003;
	public static final int CMD_PICTURE_SETCONTRAST = CMD_PICTURE_BASE + 0x00000004;//对比度值
	public static final int CMD_PICTURE_GETCONTRAST = CMD_PICTURE_BASE + 0x00000005;
	public static final int CMD_PICTURE_SETSATURATION = CMD_PICTURE_BASE + 0x00000006;//饱和度值
	public static final int CMD_PICTURE_GETSATURATION = CMD_PICTURE_BASE + 0x00000007;
	public static final int CMD_PICTURE_SETSHARPNESS = CMD_PICTURE_BASE + 0x00000008;//锐度值
	public static final int CMD_PICTURE_GETSHARPNESS = CMD_PICTURE_BASE + 0x00000009;
	public static final int CMD_PICTURE_SETHUE = CMD_PICTURE_BASE + 0x0000000a;//色度值
	public static final int CMD_PICTURE_GETHUE = CMD_PICTURE_BASE + 0x0000000b;

	/**
	 * Backlight level (0x100C/0x100D) and backlight enable (0x100E/0x100F) are separate commands,
	 * so switching the backlight feature on or off does not carry a level.
	 */
	public static final int CMD_PICTURE_SETBACKLIGHT = CMD_PICTURE_BASE + 0x0000000c;//用户背光值
	public static final int CMD_PICTURE_GETBACKLIGHT = CMD_PICTURE_BASE + 0x0000000d;
	public static final int CMD_PICTURE_SETBACKLIGHTENABLE = CMD_PICTURE_BASE + 0x0000000e;//使能背光值
	public static final int CMD_PICTURE_GETBACKLIGHTENABLE = CMD_PICTURE_BASE + 0x0000000f;

	/**
	 * Colour temperature selection (0x1010/0x1011) and colour temperature data (0x1012/0x1013) are
	 * separate codes. CMD_PICTURE_SETCOLORSYSTEM at 0x1014 is also distinct from
	 * CMD_CHANNEL_SETCOLORSYSTEM at 0x601A, because the two live in different families.
	 */
	public static final int CMD_PICTURE_SETCOLORTEMP = CMD_PICTURE_BASE + 0x00000010;//正常，冷色，暖色
	public static final int CMD_PICTURE_GETCOLORTEMP = CMD_PICTURE_BASE + 0x00000011;
	public static final int CMD_PICTURE_SETCOLORTEMPDATA = CMD_PICTURE_BASE + 0x00000012;
	public static final int CMD_PICTURE_GETCOLORTEMPDATA = CMD_PICTURE_BASE + 0x00000013;
	public static final int CMD_PICTURE_SETCOLORSYSTEM = CMD_PICTURE_BASE + 0x00000014;
	public static final int CMD_PICTURE_GETCOLORSYSTEM = CMD_PICTURE_BASE + 0x00000015;
	public static final int CMD_PICTURE_SETCOLORGAIN = CMD_PICTURE_BASE + 0x00000016;
	public static final int CMD_PICTURE_GETCOLORGAIN = CMD_PICTURE_BASE + 0x00000017;
	public static final int CMD_PICTURE_SETFILMMODE = CMD_PICTURE_BASE + 0x00000018;//电影模式开关值
	public static final int CMD_PICTURE_GETFILMMODE = CMD_PICTURE_BASE + 0x00000019;
	public static final int CMD_PICTURE_SETDEBLOCKING = CMD_PICTURE_BASE + 0x0000001a;//去block开关
	public static final int CMD_PICTURE_GETDEBLOCKING = CMD_PICTURE_BASE + 0x0000001b;
	public static final int CMD_PICTURE_SETDERINGING = CMD_PICTURE_BASE + 0x0000001c;//去ring开关
	public static final int CMD_PICTURE_GETDERINGING = CMD_PICTURE_BASE + 0x0000001d;
	public static final int CMD_PICTURE_SETFLESHTONE = CMD_PICTURE_BASE + 0x0000001e;//肤
	public static final int CMD_PICTURE_GETFLESHTONE = CMD_PICTURE_BASE + 0x0000001f;
	public static final int CMD_PICTURE_SETNR = CMD_PICTURE_BASE + 0x00000020;//nr
	public static final int CMD_PICTURE_GETNR = CMD_PICTURE_BASE + 0x00000021;
	/**
	 * MEMC level starts at 0x1024. After noise reduction at 0x1020/0x1021, this file assigns
	 * nothing to 0x1022 or 0x1023.
	 */
	public static final int CMD_PICTURE_SETMEMCLEVEL = CMD_PICTURE_BASE + 0x00000024;
	public static final int CMD_PICTURE_GETMEMCLEVEL = CMD_PICTURE_BASE + 0x00000025;
	public static final int CMD_PICTURE_SETDCIENABLE = CMD_PICTURE_BASE + 0x00000026;
	public static final int CMD_PICTURE_GETDCIENABLE = CMD_PICTURE_BASE + 0x00000027;
	public static final int CMD_PICTURE_SETDYNAMICBLENABLE = CMD_PICTURE_BASE + 0x00000028;
	public static final int CMD_PICTURE_GETDYNAMICBLENABLE = CMD_PICTURE_BASE + 0x00000029;
	public static final int CMD_PICTURE_SETBLEXTENDENABLE = CMD_PICTURE_BASE + 0x0000002a;
	public static final int CMD_PICTURE_GETBLEXTENDENABLE = CMD_PICTURE_BASE + 0x0000002b;
	public static final int CMD_PICTURE_SETDEMOMODE = CMD_PICTURE_BASE + 0x0000002c;
	public static final int CMD_PICTURE_GETDEMOMODE = CMD_PICTURE_BASE + 0x0000002d;
	public static final int CMD_PICTURE_SETOVERSCANENABLE = CMD_PICTURE_BASE + 0x0000002e;
	public static final int CMD_PICTURE_GETOVERSCANENABLE = CMD_PICTURE_BASE + 0x0000002f;
	public static final int CMD_PICTURE_SETGAMEMODEENABLE = CMD_PICTURE_BASE + 0x00000030;
	public static final int CMD_PICTURE_GETGAMEMODEENABLE = CMD_PICTURE_BASE + 0x00000031;
	public static final int CMD_PICTURE_SETPCMODE = CMD_PICTURE_BASE + 0x00000032;
	public static final int CMD_PICTURE_GETPCMODE = CMD_PICTURE_BASE + 0x00000033;
	/**
	 * Aspect codes are declared in the order get, get-available, set, but numbered set 0x1034, get
	 * 0x1035, available 0x1036.
	 */
	public static final int CMD_PICTURE_GETASPECT = CMD_PICTURE_BASE + 0x00000035;
	public static final int CMD_PICTURE_GETAVAILASPECT = CMD_PICTURE_BASE + 0x00000036;
	public static final int CMD_PICTURE_SETASPECT = CMD_PICTURE_BASE + 0x00000034;
	/**
	 * Freeze set/get at 0x1037/0x1038 marks where the picture pairs switch to set on an odd value
	 * and get on an even one, as with HDMI colour range at 0x1039/0x103A.
	 */
	public static final int CMD_PICTURE_SETFREEZE = CMD_PICTURE_BASE + 0x00000037;
	public static final int CMD_PICTURE_GETFREEZE = CMD_PICTURE_BASE + 0x00000038;
	public static final int CMD_PICTURE_SETHDMICOLORRANGE = CMD_PICTURE_BASE + 0x00000039;
	public static final int CMD_PICTURE_GETHDMICOLORRANGE = CMD_PICTURE_BASE + 0x0000003a;
	public static final int CMD_PICTURE_GETLSADCCHANNELVALUE = CMD_PICTURE_BASE + 0x0000003b;
	/**
	 * Pixel number distribution is 0x103D and brightness histogram is 0x103C, declared in reverse.
	 * CMD_PICTURE_GETAVRBRIGHTNESS, declared much further down, takes 0x103E, between these and
	 * matrix backlight at 0x103F.
	 */
	public static final int CMD_PICTURE_GETPIXNUMDISTR = CMD_PICTURE_BASE + 0x0000003d;
	public static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM = CMD_PICTURE_BASE + 0x0000003c;
	public static final int CMD_PICTURE_SETMATRIXBACKLIGHT = CMD_PICTURE_BASE + 0x0000003f;
	public static final int CMD_PICTURE_GETMATRIXBACKLIGHT = CMD_PICTURE_BASE + 0x00000040;
	public static final int CMD_PICTURE_SETSRLEVEL = CMD_PICTURE_BASE + 0x00000041;
	public static final int CMD_PICTURE_GETSRLEVEL = CMD_PICTURE_BASE + 0x00000042;
	public static final int CMD_PICTURE_SETSCOPE = CMD_PICTURE_BASE + 0x00000043;
	public static final int CMD_PICTURE_GETSCOPE = CMD_PICTURE_BASE + 0x00000044;
	public static final int CMD_PICTURE_SETHDRFIXMODE = CMD_PICTURE_BASE + 0x00000045;
	public static final int CMD_PICTURE_GETHDRFIXMODE = CMD_PICTURE_BASE + 0x00000046;
	/**
	 * Capture enable and capture jump to 0x104B/0x104C. The HDR info, type and enable codes
	 * declared later fill 0x1047 to 0x104A, so the numbers run without a break even though the
	 * lines do not.
	 */
	public static final int CMD_PICTURE_SETCAPTUREEN = CMD_PICTURE_BASE + 0x0000004b;
	public static final int CMD_PICTURE_SETCAPTURE = CMD_PICTURE_BASE + 0x0000004c;
	public static final int CMD_PICTURE_SETPIXELPICTURE = CMD_PICTURE_BASE + 0x0000004d;
	public static final int CMD_PICTURE_SETPQMODULE = CMD_PICTURE_BASE + 0x0000004e;
	public static final int CMD_PICTURE_GETPQMODULE = CMD_PICTURE_BASE + 0x0000004f;
	/**
	 * Dimming strength level is 0x1052/0x1053. The dimming strength info getter declared after
	 * them is 0x1051, and CMD_PICTURE_GETREALCLRSYS is 0x1050.
	 */
	public static final int CMD_PICTURE_SETDIMSTRENGTHLEVEL = CMD_PICTURE_BASE + 0x00000052;
	public static final int CMD_PICTURE_GETDIMSTRENGTHLEVEL = CMD_PICTURE_BASE + 0x00000053;
	public static final int CMD_PICTURE_GETDIMSTRENGTHINFO = CMD_PICTURE_BASE + 0x00000051;
	public static final int CMD_PICTURE_GETHDRINFO = CMD_PICTURE_BASE + 0x00000047;
	public static final int CMD_PICTURE_GETHDRTYPE = CMD_PICTURE_BASE + 0x00000048;
	public static final int CMD_PICTURE_SETHDRENABLE = CMD_PICTURE_BASE + 0x00000049;
	public static final int CMD_PICTURE_GETHDRENABLE = CMD_PICTURE_BASE + 0x0000004a;
	public static final int CMD_PICTURE_GETREALCLRSYS = CMD_PICTURE_BASE + 0x00000050;
	/**
	 * Regional average RGB takes 0x105F, one of the higher picture codes, although it is declared
	 * next to the 0x1050 code.
	 */
	public static final int CMD_PICTURE_GETREGIONAVRRGB = CMD_PICTURE_BASE + 0x0000005f;
	public static final int CMD_PICTURE_GETAVRBRIGHTNESS = CMD_PICTURE_BASE + 0x0000003e;
	public static final int CMD_PICTURE_SETINPUTCSCTYPE = CMD_PICTURE_BASE + 0x00000059;
	public static final int CMD_PICTURE_GETPIXELRGBINFO = CMD_PICTURE_BASE + 0x0000005a;
	/**
	 * Local dimming enable is numbered set 0x1054, get 0x1055, though the getter is declared
	 * first. Demo mode follows at 0x1056/0x1057 and dimming data at 0x1058, then input CSC type
	 * 0x1059 and pixel RGB info 0x105A declared above.
	 */
	public static final int CMD_PICTURE_GETLOCALDIMMINGENABLE = CMD_PICTURE_BASE + 0x00000055;
	public static final int CMD_PICTURE_SETLOCALDIMMINGENABLE = CMD_PICTURE_BASE + 0x00000054;
	public static final int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE = CMD_PICTURE_BASE + 0x00000056;
	public static final int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE = CMD_PICTURE_BASE + 0x00000057;
	public static final int CMD_PICTURE_GETLOCALDIMMINGDATA = CMD_PICTURE_BASE + 0x00000058;
	public static final int CMD_PICTURE_SETMEMCDELAY = CMD_PICTURE_BASE + 0x0000005b;
	public static final int CMD_PICTURE_GETMEMCDELAY = CMD_PICTURE_BASE + 0x0000005c;
	public static final int CMD_PICTURE_GETAMBILIGHT = CMD_PICTURE_BASE + 0x0000005e;
	public static final int CMD_PICTURE_SETAMBILIGHT = CMD_PICTURE_BASE + 0x0000005d;
	/**
	 * The second ambilight group is numbered 0x1064 to 0x1066, above the first group at
	 * 0x105D/0x105E. Microdim data (0x1061), WSS (0x1062/0x1063) and display offset (0x1060),
	 * declared after it, fill the values in between.
	 */
	public static final int CMD_PICTURE_GETEUROPEAMBILIGHT = CMD_PICTURE_BASE + 0x00000065;
	public static final int CMD_PICTURE_SETEUROPEAMBILIGHT = CMD_PICTURE_BASE + 0x00000064;
	public static final int CMD_PICTURE_GETEUROPEREGIONAVRRGB = CMD_PICTURE_BASE + 0x00000066;
	public static final int CMD_PICTURE_GETMICRODIMDATA = CMD_PICTURE_BASE + 0x00000061;
	public static final int CMD_PICTURE_SETWSSENABLE = CMD_PICTURE_BASE + 0x00000062;
	public static final int CMD_PICTURE_GETWSSENABLE = CMD_PICTURE_BASE + 0x00000063;
	public static final int CMD_PICTURE_SETDISPLAYOFFSET = CMD_PICTURE_BASE + 0x00000060;
	/**
	 * Histogram at 0x1069 follows OD enable at 0x1067/0x1068 numerically, although it is declared
	 * first.
	 */
	public static final int CMD_PICTURE_GETHISTGRAM = CMD_PICTURE_BASE + 0x00000069;
	public static final int CMD_PICTURE_SETODENABLE = CMD_PICTURE_BASE + 0x00000067;
	public static final int CMD_PICTURE_GETODENABLE = CMD_PICTURE_BASE + 0x00000068;
	/**
	 * The curve getters are declared in reverse, 0x1071 then 0x1070, and this file assigns nothing
	 * from 0x106A to 0x106F.
	 */
	public static final int CMD_PICTURE_GETDYNAMICVURVEDATA = CMD_PICTURE_BASE + 0x00000071;
	public static final int CMD_PICTURE_GETDCIHEBSCURVE = CMD_PICTURE_BASE + 0x00000070;
	public static final int CMD_PICTURE_SETHDR10PLUSENABLE = CMD_PICTURE_BASE + 0x00000072;
	/**
	 * HDR10+ get, 0x1073, is the highest standard picture code, still below the picture customer
	 * base at 0x1800.
	 */
	public static final int CMD_PICTURE_GETHDR10PLUSENABLE = CMD_PICTURE_BASE + 0x00000073;
	
    /**
     * Source family base, computed as 0x1000 + 0x6000 = 0x7000 (28672 decimal), which places it
     * between the channel block at 0x6000 and the system block at 0x8000. Because it is derived
     * from CMD_PICTURE_BASE rather than written as a literal, changing the picture base moves the
     * source block and can push it onto another family's block.
     */
    public static final int CMD_SOURCE_BASE = CMD_PICTURE_BASE + 0x00006000;
	public static final int CMD_SOURCE_SELECTSOURCE = CMD_SOURCE_BASE;
	public static final int CMD_SOURCE_DESELECTSOURCE = CMD_SOURCE_BASE + 0x00000001;
	/**
	 * Current source ID is 0x7002. CMD_SOURCE_GETSELECTSOURCEID at 0x7005 is a different command,
	 * so the two queries are told apart by code.
	 */
	public static final int CMD_SOURCE_GETCURSOURCEID = CMD_SOURCE_BASE + 0x00000002;//获取源id
	public static final int CMD_SOURCE_SETWINDOWRECT = CMD_SOURCE_BASE + 0x00000003;
	public static final int CMD_SOURCE_GETWINDOWRECT = CMD_SOURCE_BASE + 0x00000004;
	public static final int CMD_SOURCE_GETSELECTSOURCEID = CMD_SOURCE_BASE + 0x00000005;
	/**
	 * Boot source get is 0x7007 and set is 0x7006, declared get first. The source list and
	 * available source list getters then take 0x7008 and 0x7009.
	 */
	public static final int CMD_SOURCE_GETBOOTSOURCE = CMD_SOURCE_BASE + 0x00000007;
	public static final int CMD_SOURCE_SETBOOTSOURCE = CMD_SOURCE_BASE + 0x00000006;
	public static final int CMD_SOURCE_GETSOURCELIST = CMD_SOURCE_BASE + 0x00000008;//获取源列表
	public static final int CMD_SOURCE_GETAVAILSOURCELIST = CMD_SOURCE_BASE + 0x00000009;//获取可用源列表
	public static final int CMD_SOURCE_GETTIMMINGINFO = CMD_SOURCE_BASE + 0x0000000a;
	/**
	 * Signal status resolves to 0x7000 + 0xB = 0x700B, just after timing info at 0x700A.
	 */
	public static final int CMD_SOURCE_GETSIGNALSTATUS = CMD_SOURCE_BASE + 0x0000000b;//获取信号状态
	public static final int CMD_SOURCE_GETDVIMODE = CMD_SOURCE_BASE + 0x0000000c;
	public static final int CMD_SOURCE_SETDUALDISPLAY = CMD_SOURCE_BASE + 0x0000000d;
	public static final int CMD_SOURCE_SETDISPLAYONLEFT = CMD_SOURCE_BASE + 0x0000000e;
	public static final int CMD_SOURCE_SETFOCUSWINDOW = CMD_SOURCE_BASE + 0x0000000f;
	/**
	 * Teletext codes run from 0x7010 to 0x7015; the list getter (0x7014) is declared before the
	 * current-page getter (0x7013).
	 */
	public static final int CMD_SOURCE_SHOWTELETEXT = CMD_SOURCE_BASE + 0x00000010;
	public static final int CMD_SOURCE_ISTELETEXTVISIBLE = CMD_SOURCE_BASE + 0x00000011;
	public static final int CMD_SOURCE_SETTELETEXTCOMMAND = CMD_SOURCE_BASE + 0x00000012;
	public static final int CMD_SOURCE_GETTELETEXTLIST = CMD_SOURCE_BASE + 0x00000014;
	public static final int CMD_SOURCE_GETTELETEXTCURRENT = CMD_SOURCE_BASE + 0x00000013;
	public static final int CMD_SOURCE_GETCURTTXAVAILABLE = CMD_SOURCE_BASE + 0x00000015;
	/**
	 * Closed caption codes occupy 0x7016 to 0x701D in one unbroken run, followed by graphic mode
	 * at 0x701E.
	 */
	public static final int CMD_SOURCE_SETENABLECC = CMD_SOURCE_BASE + 0x00000016;
	public static final int CMD_SOURCE_GETENABLECC = CMD_SOURCE_BASE + 0x00000017;
	public static final int CMD_SOURCE_SHOWCC = CMD_SOURCE_BASE + 0x00000018;
	public static final int CMD_SOURCE_ISCCVISIBLE = CMD_SOURCE_BASE + 0x00000019;
	public static final int CMD_SOURCE_SETCCCHANNEL = CMD_SOURCE_BASE + 0x0000001a;
	public static final int CMD_SOURCE_GETCCCHANNEL = CMD_SOURCE_BASE + 0x0000001b;
	public static final int CMD_SOURCE_SETCCSURFACE = CMD_SOURCE_BASE + 0x0000001c;
	public static final int CMD_SOURCE_GETCCVCHIP = CMD_SOURCE_BASE + 0x0000001d;
	public static final int CMD_SOURCE_GETGRAPHICMODE = CMD_SOURCE_BASE + 0x0000001e;
	/**
	 * MHL codes are split: status 0x701F and in-use 0x7020, then signal status 0x7023 and CBUS
	 * status 0x7024, with RCP key 0x7021 and video definition 0x7022 between them.
	 */
	public static final int CMD_SOURCE_GETMHLSTATUS = CMD_SOURCE_BASE + 0x0000001f;
	public static final int CMD_SOURCE_GETMHLINUSE = CMD_SOURCE_BASE + 0x00000020;
	public static final int CMD_SOURCE_SENDRCPKEY = CMD_SOURCE_BASE + 0x00000021;
	public static final int CMD_SOURCE_GETVIDEODEFINITION = CMD_SOURCE_BASE + 0x00000022;
	public static final int CMD_SOURCE_GETMHLSIGNALSTATUS = CMD_SOURCE_BASE + 0x00000023;
	public static final int CMD_SOURCE_GETMHLCBUSSTATUS = CMD_SOURCE_BASE + 0x00000024;
	public static final int CMD_SOURCE_GETWINHANDLE = CMD_SOURCE_BASE + 0x00000025;
	/**
	 * Teletext language get is 0x7027 and set is 0x7026, again declared get first.
	 */
	public static final int CMD_SOURCE_GETTTXLANGUAGE = CMD_SOURCE_BASE + 0x00000027;
	public static final int CMD_SOURCE_SETTTXLANGUAGE = CMD_SOURCE_BASE + 0x00000026;
	public static final int CMD_SOURCE_SETSCARTINPUT = CMD_SOURCE_BASE + 0x00000029;
	public static final int CMD_SOURCE_GETSCARTINPUT = CMD_SOURCE_BASE + 0x0000002a;
	public static final int CMD_SOURCE_GETSCARTPRESRC = CMD_SOURCE_BASE + 0x0000002b;
	/**
	 * Subtitle display is declared last but numbered 0x7028, between teletext language and SCART
	 * input (0x7029 to 0x702B). 0x702B is the highest standard source code, far below the source
	 * customer base at 0x7800.
	 */
	public static final int CMD_SOURCE_SHOWSUBTITLE= CMD_SOURCE_BASE + 0x00000028;

	/**
	 * PC setting base, the literal 0x4000 (16384 decimal). It heads a chain in which CMD_CEC_BASE,
	 * CMD_CHANNEL_BASE, CMD_FACTORY_BASE and CMD_HDMITX_BASE are each defined from the previous
	 * one, so changing this value shifts all five blocks together.
	 */
	public static final int CMD_PCSETTING_BASE = 0x00004000;
	/**
	 * Auto adjust is the base code 0x4000. Position, clock and phase follow as set/get pairs on
	 * odd/even offsets from 0x4001 to 0x4008.
	 */
	public static final int CMD_PCSETTING_PCAUTOADJUST = CMD_PCSETTING_BASE;
	public static final int CMD_PCSETTING_SETHPOSITION = CMD_PCSETTING_BASE + 0x00000001;
	public static final int CMD_PCSETTING_GETHPOSITION = CMD_PCSETTING_BASE + 0x00000002;
	public static final int CMD_PCSETTING_SETVPOSITION = CMD_PCSETTING_BASE + 0x00000003;
	public static final int CMD_PCSETTING_GETVPOSITION = CMD_PCSETTING_BASE + 0x00000004;
	public static final int CMD_PCSETTING_SETCLOCK = CMD_PCSETTING_BASE + 0x00000005;
	public static final int CMD_PCSETTING_GETCLOCK = CMD_PCSETTING_BASE + 0x00000006;
	public static final int CMD_PCSETTING_SETPHASE = CMD_PCSETTING_BASE + 0x00000007;
	public static final int CMD_PCSETTING_GETPHASE = CMD_PCSETTING_BASE + 0x00000008;

	/**
	 * CEC base, 0x4000 + 0x1000 = 0x5000 (20480 decimal), the second link of the chain.
	 */
	public static final int CMD_CEC_BASE = CMD_PCSETTING_BASE + 0x00001000;
	public static final int CMD_CEC_GETUISTATUS = CMD_CEC_BASE;
	public static final int CMD_CEC_SETUISTATUS = CMD_CEC_BASE + 0x00000001;
	public static final int CMD_CEC_SETUICOMMAND = CMD_CEC_BASE + 0x00000002;
	/**
	 * Debug at 0x5003 and device list at 0x5004 have no counterparts. The CEC family runs without
	 * gaps from 0x5000 to 0x5010.
	 */
	public static final int CMD_CEC_DEBUG = CMD_CEC_BASE + 0x00000003;
	public static final int CMD_CEC_GETDEVLIST = CMD_CEC_BASE + 0x00000004;
	public static final int CMD_CEC_REQUESTMENU = CMD_CEC_BASE + 0x00000005;
	public static final int CMD_CEC_SELECTDEVICE = CMD_CEC_BASE + 0x00000006;//设置设备
	public static final int CMD_CEC_SETMENULAG = CMD_CEC_BASE + 0x00000007;
	public static final int CMD_CEC_BROADVENDORID = CMD_CEC_BASE + 0x00000008;//cec 广播
	public static final int CMD_CEC_SENDCECCMD = CMD_CEC_BASE + 0x00000009;
	public static final int CMD_CEC_SENDTIFCECCMD = CMD_CEC_BASE + 0x0000000a;
	public static final int CMD_CEC_SETARCAVAILABLE = CMD_CEC_BASE + 0x0000000b;
	/**
	 * The HDMI receive queries at 0x500C to 0x500E are getters only. The TIF CEC option pair at
	 * 0x500F/0x5010 closes the family, far below the CEC customer base at 0x5800.
	 */
	public static final int CMD_CEC_GETHDMIRXCECADDR = CMD_CEC_BASE + 0x0000000c;
	public static final int CMD_CEC_GETHDMIARCSRC = CMD_CEC_BASE + 0x0000000d;
	public static final int CMD_CEC_GETHDMIPORTNUM = CMD_CEC_BASE + 0x0000000e;
	public static final int CMD_CEC_SETTIFCECOPTION = CMD_CEC_BASE + 0x0000000f;
	public static final int CMD_CEC_GETTIFCECOPTION = CMD_CEC_BASE + 0x00000010;

	/**
	 * Channel base, 0x5000 + 0x1000 = 0x6000 (24576 decimal), reached through the chain that
	 * starts at CMD_PCSETTING_BASE.
	 */
	public static final int CMD_CHANNEL_BASE = CMD_CEC_BASE + 0x00001000;//频道的开始
	/**
	 * Max and min tuner frequency are 0x6000 and 0x6001. The four scan-start codes follow at
	 * 0x6002 to 0x6005, split by full or specified band and by automatic or manual.
	 */
	public static final int CMD_CHANNEL_GETMAXTUNERFREQ = CMD_CHANNEL_BASE;
	public static final int CMD_CHANNEL_GETMINTUNERFREQ = CMD_CHANNEL_BASE + 0x00000001;
	public static final int CMD_CHANNEL_AUTOSCANBYFULLBAND = CMD_CHANNEL_BASE + 0x00000002;//自动搜索
	public static final int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND = CMD_CHANNEL_BASE + 0x00000003;
	public static final int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND = CMD_CHANNEL_BASE + 0x00000004;
	public static final int CMD_CHANNEL_MANUALSCANBYFULLBAND = CMD_CHANNEL_BASE + 0x00000005;
	/**
	 * Pause and resume are 0x6006 and 0x6007. Status at 0x6008 and exit at 0x600B are separate
	 * codes from the manual-scan end at 0x600A, with the current frequency getter at 0x6009
	 * between them.
	 */
	public static final int CMD_CHANNEL_PAUSESCAN = CMD_CHANNEL_BASE + 0x00000006;//频道扫描暂停
	public static final int CMD_CHANNEL_RESUMESCAN = CMD_CHANNEL_BASE + 0x00000007;//频道扫描
	public static final int CMD_CHANNEL_GETSCANSTATUS = CMD_CHANNEL_BASE + 0x00000008;//频道扫描状态
	public static final int CMD_CHANNEL_GETCURRENTFREQ = CMD_CHANNEL_BASE + 0x00000009;
	public static final int CMD_CHANNEL_ENDMANNUALSCAN = CMD_CHANNEL_BASE + 0x0000000a;
	public static final int CMD_CHANNEL_EXITSCAN = CMD_CHANNEL_BASE + 0x0000000b;//退出扫描
	public static final int CMD_CHANNEL_FINETUNE = CMD_CHANNEL_BASE + 0x0000000c;
	public static final int CMD_CHANNEL_SETAFT = CMD_CHANNEL_BASE + 0x0000000d;
	public static final int CMD_CHANNEL_GETAFT = CMD_CHANNEL_BASE + 0x0000000e;
	public static final int CMD_CHANNEL_GETPROGLIST = CMD_CHANNEL_BASE + 0x0000000f;
	public static final int CMD_CHANNEL_GETCURPROGNUMBER = CMD_CHANNEL_BASE + 0x00000010;
	public static final int CMD_CHANNEL_GETPROGIINFO = CMD_CHANNEL_BASE + 0x00000011;
	public static final int CMD_CHANNEL_GETAVAILPROGCOUNT = CMD_CHANNEL_BASE + 0x00000012;
	public static final int CMD_CHANNEL_SETCHNSWITCHMODE = CMD_CHANNEL_BASE + 0x00000013;
	public static final int CMD_CHANNEL_GETCHNSWITCHMODE = CMD_CHANNEL_BASE + 0x00000014;
	/**
	 * Programme selection codes run in one sequence: select 0x6015, select default 0x6016, return
	 * 0x6017, up 0x6018, down 0x6019.
	 */
	public static final int CMD_CHANNEL_SELECTPROG = CMD_CHANNEL_BASE + 0x00000015;
	public static final int CMD_CHANNEL_SELECTPROGDEFAULT = CMD_CHANNEL_BASE + 0x00000016;
	public static final int CMD_CHANNEL_PROGRETURN = CMD_CHANNEL_BASE + 0x00000017;
	public static final int CMD_CHANNEL_PROGUP = CMD_CHANNEL_BASE + 0x00000018;
	public static final int CMD_CHANNEL_PROGDOWN = CMD_CHANNEL_BASE + 0x00000019;
	public static final int CMD_CHANNEL_SETCOLORSYSTEM = CMD_CHANNEL_BASE + 0x0000001a;
	public static final int CMD_CHANNEL_GETCOLORSYSTEM = CMD_CHANNEL_BASE + 0x0000001b;
	public static final int CMD_CHANNEL_SETAUDIOSYSTEM = CMD_CHANNEL_BASE + 0x0000001c;
	public static final int CMD_CHANNEL_GETAUDIOSYSTEM = CMD_CHANNEL_BASE + 0x0000001d;
	public static final int CMD_CHANNEL_SETMTSMODE = CMD_CHANNEL_BASE + 0x0000001e;
	public static final int CMD_CHANNEL_GETMTSMODE = CMD_CHANNEL_BASE + 0x0000001f;
	public static final int CMD_CHANNEL_GETMTSMODELIST = CMD_CHANNEL_BASE + 0x00000020;
	public static final int CMD_CHANNEL_SETFREQ = CMD_CHANNEL_BASE + 0x00000021;
	public static final int CMD_CHANNEL_GETCURBAND = CMD_CHANNEL_BASE + 0x00000022;
	public static final int CMD_CHANNEL_SETVOLOFFSET = CMD_CHANNEL_BASE + 0x00000023;
	public static final int CMD_CHANNEL_GETVOLOFFSET = CMD_CHANNEL_BASE + 0x00000024;
	/**
	 * Channel edit operations run from 0x6025 to 0x602C. Among them, only lock has both a setter
	 * and a getter (0x6028/0x6029).
	 */
	public static final int CMD_CHANNEL_FAVORITE = CMD_CHANNEL_BASE + 0x00000025;
	public static final int CMD_CHANNEL_DELETE = CMD_CHANNEL_BASE + 0x00000026;
	public static final int CMD_CHANNEL_SKIP = CMD_CHANNEL_BASE + 0x00000027;
	public static final int CMD_CHANNEL_SETLOCK = CMD_CHANNEL_BASE + 0x00000028;
	public static final int CMD_CHANNEL_GETLOCK = CMD_CHANNEL_BASE + 0x00000029;
	public static final int CMD_CHANNEL_RENAME = CMD_CHANNEL_BASE + 0x0000002a;
	public static final int CMD_CHANNEL_SWAP = CMD_CHANNEL_BASE + 0x0000002b;
	public static final int CMD_CHANNEL_CLEARALL = CMD_CHANNEL_BASE + 0x0000002c;
	public static final int CMD_CHANNEL_SETTUNERMODE = CMD_CHANNEL_BASE + 0x0000002d;
	public static final int CMD_CHANNEL_GETTUNERMODE = CMD_CHANNEL_BASE + 0x0000002e;
	/**
	 * Favourite and unskip counts and info are getters at 0x602F to 0x6032. Sort index and standby
	 * auto scan close the family as pairs up to 0x6036, the highest standard channel code.
	 */
	public static final int CMD_CHANNEL_GETFAVORITECOUNT = CMD_CHANNEL_BASE + 0x0000002f;
	public static final int CMD_CHANNEL_GETSELFAVORITEINFO = CMD_CHANNEL_BASE + 0x00000030;
	public static final int CMD_CHANNEL_GETUNSKIPCOUNT = CMD_CHANNEL_BASE + 0x00000031;
	public static final int CMD_CHANNEL_GETUNSKIPINFO = CMD_CHANNEL_BASE + 0x00000032;
	public static final int CMD_CHANNEL_SETSORTINDEX = CMD_CHANNEL_BASE + 0x00000033;
	public static final int CMD_CHANNEL_GETSORTINDEX = CMD_CHANNEL_BASE + 0x00000034;
	public static final int CMD_CHANNEL_SETSTANDBYAUTOSCAN = CMD_CHANNEL_BASE + 0x00000035;
	public static final int CMD_CHANNEL_GETSTANDBYAUTOSCAN = CMD_CHANNEL_BASE + 0x00000036;
	
	
	
	/**
	 * Factory base, 0x6000 + 0x3000 = 0x9000 (36864 decimal). The step of 0x3000 rather than
	 * 0x1000 jumps over the source block at 0x7000 and the system block at 0x8000. Keeping the
	 * factory block clear of both therefore depends on those two bases staying where they are.
	 */
	public static final int CMD_FACTORY_BASE = CMD_CHANNEL_BASE + 0x00003000;
	/**
	 * Auto calibration is the base code 0x9000. The settings after it come as set/get pairs with
	 * the set on the odd offset, for example ADC gain offset 0x9001/0x9002.
	 */
	public static final int CMD_FACTORY_AUTOCALIBRATION = CMD_FACTORY_BASE;
	public static final int CMD_FACTORY_SETADCGAINOFFSET = CMD_FACTORY_BASE + 0x00000001;
	public static final int CMD_FACTORY_GETADCGAINOFFSET = CMD_FACTORY_BASE + 0x00000002;
	public static final int CMD_FACTORY_SETCOLORTEMP = CMD_FACTORY_BASE + 0x00000003;
	public static final int CMD_FACTORY_GETCOLORTEMP = CMD_FACTORY_BASE + 0x00000004;
	public static final int CMD_FACTORY_SETNLAPOINT = CMD_FACTORY_BASE + 0x00000005;
	public static final int CMD_FACTORY_GETNLAPOINT = CMD_FACTORY_BASE + 0x00000006;
	public static final int CMD_FACTORY_SETOVERSCAN = CMD_FACTORY_BASE + 0x00000007;
	public static final int CMD_FACTORY_GETOVERSCAN = CMD_FACTORY_BASE + 0x00000008;
	/**
	 * The LVDS settings take 0x9009 to 0x9014 as set/get pairs: enable, spread enable, spread
	 * ratio, spread frequency, drive current and common voltage.
	 */
	public static final int CMD_FACTORY_SETLVDSENABLE = CMD_FACTORY_BASE + 0x00000009;
	public static final int CMD_FACTORY_GETLVDSENABLE = CMD_FACTORY_BASE + 0x0000000a;
	public static final int CMD_FACTORY_SETLVDSSPREADENABLE = CMD_FACTORY_BASE + 0x0000000b;
	public static final int CMD_FACTORY_GETLVDSSPREADENABLE = CMD_FACTORY_BASE + 0x0000000c;
	public static final int CMD_FACTORY_SETLVDSSPREADRATIO = CMD_FACTORY_BASE + 0x0000000d;
	public static final int CMD_FACTORY_GETLVDSSPREADRATIO = CMD_FACTORY_BASE + 0x0000000e;
	public static final int CMD_FACTORY_SETLVDSSPREADFREQ = CMD_FACTORY_BASE + 0x0000000f;
	public static final int CMD_FACTORY_GETLVDSSPREADFREQ = CMD_FACTORY_BASE + 0x00000010;
	public static final int CMD_FACTORY_SETLVDSDRVCURRENT = CMD_FACTORY_BASE + 0x00000011;
	public static final int CMD_FACTORY_GETLVDSDRVCURRENT = CMD_FACTORY_BASE + 0x00000012;
	public static final int CMD_FACTORY_SETLVDSCOMVOLTAGE = CMD_FACTORY_BASE + 0x00000013;
	public static final int CMD_FACTORY_GETLVDSCOMVOLTAGE = CMD_FACTORY_BASE + 0x00000014;
	public static final int CMD_FACTORY_SETDDRSPREADENABLE = CMD_FACTORY_BASE + 0x00000015;
	public static final int CMD_FACTORY_GETDDRSPREADENABLE = CMD_FACTORY_BASE + 0x00000016;
	public static final int CMD_FACTORY_SETDDRSPREADRATIO = CMD_FACTORY_BASE + 0x00000017;
	public static final int CMD_FACTORY_GETDDRSPREADRATIO = CMD_FACTORY_BASE + 0x00000018;
	public static final int CMD_FACTORY_SETDDRSPREADFREQ = CMD_FACTORY_BASE + 0x00000019;
	public static final int CMD_FACTORY_GETDDRSPREADFREQ = CMD_FACTORY_BASE + 0x0000001a;
	public static final int CMD_FACTORY_SETGAMMA = CMD_FACTORY_BASE + 0x0000001b;
	public static final int CMD_FACTORY_GETGAMMA = CMD_FACTORY_BASE + 0x0000001c;
	public static final int CMD_FACTORY_SETTESTPATTERN = CMD_FACTORY_BASE + 0x0000001d;
	public static final int CMD_FACTORY_GETTESTPATTERN = CMD_FACTORY_BASE + 0x0000001e;
	public static final int CMD_FACTORY_SETAGINGMODE = CMD_FACTORY_BASE + 0x0000001f;
	public static final int CMD_FACTORY_GETAGINGMODE = CMD_FACTORY_BASE + 0x00000020;
	/**
	 * NVM reset at 0x9021 has no getter. After it the pairs shift so that the set takes the even
	 * offset, for example panel index 0x9022/0x9023.
	 */
	public static final int CMD_FACTORY_RESETNVM = CMD_FACTORY_BASE + 0x00000021;
	public static final int CMD_FACTORY_SETPANELINDEX = CMD_FACTORY_BASE + 0x00000022;
	public static final int CMD_FACTORY_GETPANELINDEX = CMD_FACTORY_BASE + 0x00000023;
	public static final int CMD_FACTORY_SETATVINITIALCHANNEL = CMD_FACTORY_BASE + 0x00000024;
	public static final int CMD_FACTORY_GETATVINITIALCHANNEL = CMD_FACTORY_BASE + 0x00000025;
	public static final int CMD_FACTORY_SETPANELFLIPMIRROR = CMD_FACTORY_BASE + 0x00000026;
	public static final int CMD_FACTORY_GETPANELFLIPMIRROR = CMD_FACTORY_BASE + 0x00000027;
	public static final int CMD_FACTORY_SETWATCHDOG = CMD_FACTORY_BASE + 0x00000028;
	public static final int CMD_FACTORY_GETWATCHDOG = CMD_FACTORY_BASE + 0x00000029;
	public static final int CMD_FACTORY_SETUART = CMD_FACTORY_BASE + 0x0000002a;
	public static final int CMD_FACTORY_GETUART = CMD_FACTORY_BASE + 0x0000002b;
	public static final int CMD_FACTORY_SETOVERMODULATION = CMD_FACTORY_BASE + 0x0000002c;
	public static final int CMD_FACTORY_GETOVERMODULATION = CMD_FACTORY_BASE + 0x0000002d;
	public static final int CMD_FACTORY_SETFREQUENCYOFFSET = CMD_FACTORY_BASE + 0x0000002e;
	public static final int CMD_FACTORY_GETFREQUENCYOFFSET = CMD_FACTORY_BASE + 0x0000002f;
	public static final int CMD_FACTORY_SETTUNERBANDWIDTH = CMD_FACTORY_BASE + 0x00000030;
	public static final int CMD_FACTORY_GETTUNERBANDWIDTH = CMD_FACTORY_BASE + 0x00000031;
	public static final int CMD_FACTORY_SETNRTHRESHOLD = CMD_FACTORY_BASE + 0x00000032;
	public static final int CMD_FACTORY_GETNRTHRESHOLD = CMD_FACTORY_BASE + 0x00000033;
	public static final int CMD_FACTORY_SETAVCTHRESHOLD = CMD_FACTORY_BASE + 0x00000034;
	public static final int CMD_FACTORY_GETAVCTHRESHOLD = CMD_FACTORY_BASE + 0x00000035;
	public static final int CMD_FACTORY_SETPOWERMODE = CMD_FACTORY_BASE + 0x00000036;
	public static final int CMD_FACTORY_GETPOWERMODE = CMD_FACTORY_BASE + 0x00000037;
	public static final int CMD_FACTORY_SETPOWERMUSIC = CMD_FACTORY_BASE + 0x00000038;
	public static final int CMD_FACTORY_GETPOWERMUSIC = CMD_FACTORY_BASE + 0x00000039;
	public static final int CMD_FACTORY_SETPOWERMUSICVOL = CMD_FACTORY_BASE + 0x0000003a;
	public static final int CMD_FACTORY_GETPOWERMUSICVOL = CMD_FACTORY_BASE + 0x0000003b;
	public static final int CMD_FACTORY_SETPOWERMUSICNO = CMD_FACTORY_BASE + 0x0000003c;
	public static final int CMD_FACTORY_GETPOWERMUSICNO = CMD_FACTORY_BASE + 0x0000003d;
	public static final int CMD_FACTORY_SETSUSPENDMODE = CMD_FACTORY_BASE + 0x0000003e;
	public static final int CMD_FACTORY_GETSUSPENDMODE = CMD_FACTORY_BASE + 0x0000003f;
	/**
	 * VBO, GMAC and USB3 settings run from 0x9040 to 0x905D as set/get pairs, with overlapping
	 * sub-items such as spread ratio, spread frequency and drive current.
	 */
	public static final int CMD_FACTORY_SETVBOCLKENABLE = CMD_FACTORY_BASE + 0x00000040;
	public static final int CMD_FACTORY_GETVBOCLKENABLE = CMD_FACTORY_BASE + 0x00000041;
	public static final int CMD_FACTORY_SETVBOSPREADENABLE = CMD_FACTORY_BASE + 0x00000042;
	public static final int CMD_FACTORY_GETVBOSPREADENABLE = CMD_FACTORY_BASE + 0x00000043;
	public static final int CMD_FACTORY_SETVBOSPREADRATIO = CMD_FACTORY_BASE + 0x00000044;
	public static final int CMD_FACTORY_GETVBOSPREADRATIO = CMD_FACTORY_BASE + 0x00000045;
	public static final int CMD_FACTORY_SETVBOSPREADFREQ = CMD_FACTORY_BASE + 0x00000046;
	public static final int CMD_FACTORY_GETVBOSPREADFREQ = CMD_FACTORY_BASE + 0x00000047;
	public static final int CMD_FACTORY_SETVBODRVCUR = CMD_FACTORY_BASE + 0x00000048;
	public static final int CMD_FACTORY_GETVBODRVCUR = CMD_FACTORY_BASE + 0x00000049;
	public static final int CMD_FACTORY_SETVBOEMPHASIS = CMD_FACTORY_BASE + 0x0000004a;
	public static final int CMD_FACTORY_GETVBOEMPHASIS = CMD_FACTORY_BASE + 0x0000004b;
	public static final int CMD_FACTORY_SETGMACCLKENABLE = CMD_FACTORY_BASE + 0x0000004c;
	public static final int CMD_FACTORY_GETGMACCLKENABLE = CMD_FACTORY_BASE + 0x0000004d;
	public static final int CMD_FACTORY_SETGMACSPREADENABLE = CMD_FACTORY_BASE + 0x0000004e;
	public static final int CMD_FACTORY_GETGMACSPREADENABLE = CMD_FACTORY_BASE + 0x0000004f;
	public static final int CMD_FACTORY_SETGMACSPREADRATIO = CMD_FACTORY_BASE + 0x00000050;
	public static final int CMD_FACTORY_GETGMACSPREADRATIO = CMD_FACTORY_BASE + 0x00000051;
	public static final int CMD_FACTORY_SETGMACSPREADFREQ = CMD_FACTORY_BASE + 0x00000052;
	public static final int CMD_FACTORY_GETGMACSPREADFREQ = CMD_FACTORY_BASE + 0x00000053;
	public static final int CMD_FACTORY_SETGMACDRVCUR = CMD_FACTORY_BASE + 0x00000054;
	public static final int CMD_FACTORY_GETGMACDRVCUR = CMD_FACTORY_BASE + 0x00000055;
	public static final int CMD_FACTORY_SETUSB3SPREADENABLE = CMD_FACTORY_BASE + 0x00000056;
	public static final int CMD_FACTORY_GETUSB3SPREADENABLE = CMD_FACTORY_BASE + 0x00000057;
	public static final int CMD_FACTORY_SETUSB3SPREADRATIO = CMD_FACTORY_BASE + 0x00000058;
	public static final int CMD_FACTORY_GETUSB3SPREADRATIO = CMD_FACTORY_BASE + 0x00000059;
	public static final int CMD_FACTORY_SETUSB3SPREADFREQ = CMD_FACTORY_BASE + 0x0000005a;
	public static final int CMD_FACTORY_GETUSB3SPREADFREQ = CMD_FACTORY_BASE + 0x0000005b;
	public static final int CMD_FACTORY_SETUSB3DRVCUR = CMD_FACTORY_BASE + 0x0000005c;
	public static final int CMD_FACTORY_GETUSB3DRVCUR = CMD_FACTORY_BASE + 0x0000005d;
	public static final int CMD_FACTORY_SETPLLENABLE = CMD_FACTORY_BASE + 0x0000005e;
	public static final int CMD_FACTORY_GETPLLENABLE = CMD_FACTORY_BASE + 0x0000005f;
	public static final int CMD_FACTORY_SETCICLKENABLE = CMD_FACTORY_BASE + 0x00000060;
	public static final int CMD_FACTORY_GETCICLKENABLE = CMD_FACTORY_BASE + 0x00000061;
	public static final int CMD_FACTORY_SETVDACENABLE = CMD_FACTORY_BASE + 0x00000062;
	public static final int CMD_FACTORY_GETVDACENABLE = CMD_FACTORY_BASE + 0x00000063;
	/**
	 * AEF enable at 0x9064 has only a setter, so the next pair, I2C enable, starts on an odd
	 * offset, 0x9065/0x9066.
	 */
	public static final int CMD_FACTORY_SETAEFENABLE = CMD_FACTORY_BASE + 0x00000064;
	public static final int CMD_FACTORY_SETI2CENABLE = CMD_FACTORY_BASE + 0x00000065;
	public static final int CMD_FACTORY_GETI2CENABLE = CMD_FACTORY_BASE + 0x00000066;
	public static final int CMD_FACTORY_SETEDIDTYPE = CMD_FACTORY_BASE + 0x00000067;
	public static final int CMD_FACTORY_GETEDIDTYPE = CMD_FACTORY_BASE + 0x00000068;
	public static final int CMD_FACTORY_SETUARTDATA = CMD_FACTORY_BASE + 0x00000069;
	public static final int CMD_FACTORY_GETUARTDATA = CMD_FACTORY_BASE + 0x0000006a;
	/**
	 * NLA item is 0x906C/0x906D, and the panel description getter declared after it is 0x906B. The
	 * MAC address pair then jumps to 0x906F/0x9070.
	 */
	public static final int CMD_FACTORY_SETNLAITEM = CMD_FACTORY_BASE + 0x0000006c;
	public static final int CMD_FACTORY_GETNLAITEM = CMD_FACTORY_BASE + 0x0000006d;
	public static final int CMD_FACTORY_GETPANELDESC = CMD_FACTORY_BASE + 0x0000006b;
	public static final int CMD_FACTORY_SETMACADDRESS = CMD_FACTORY_BASE + 0x0000006f;
	public static final int CMD_FACTORY_GETMACADDRESS = CMD_FACTORY_BASE + 0x00000070;
	/**
	 * The gain codes are declared get first, but each set is one below its get: DCI 0x9075/0x9076,
	 * sharp 0x9071/0x9072, ACM 0x9073/0x9074, hue 0x9079/0x907A, saturation 0x9077/0x9078,
	 * brightness 0x907B/0x907C, NR 0x907D/0x907E, CTI 0x907F/0x9080.
	 */
	public static final int CMD_FACTORY_GETDCIGAIN = CMD_FACTORY_BASE + 0x00000076;
	public static final int CMD_FACTORY_SETDCIGAIN = CMD_FACTORY_BASE + 0x00000075;
	public static final int CMD_FACTORY_GETSHARPGAIN = CMD_FACTORY_BASE + 0x00000072;
	public static final int CMD_FACTORY_SETSHARPGAIN = CMD_FACTORY_BASE + 0x00000071;
	public static final int CMD_FACTORY_GETACMGAIN = CMD_FACTORY_BASE + 0x00000074;
	public static final int CMD_FACTORY_SETACMGAIN = CMD_FACTORY_BASE + 0x00000073;
	public static final int CMD_FACTORY_GETHUEGAIN = CMD_FACTORY_BASE + 0x0000007a;
	public static final int CMD_FACTORY_SETHUEGAIN = CMD_FACTORY_BASE + 0x00000079;
	public static final int CMD_FACTORY_GETSATGAIN = CMD_FACTORY_BASE + 0x00000078;
	public static final int CMD_FACTORY_SETSATGAIN = CMD_FACTORY_BASE + 0x00000077;
	public static final int CMD_FACTORY_GETBRIGAIN = CMD_FACTORY_BASE + 0x0000007c;
	public static final int CMD_FACTORY_SETBRIGAIN = CMD_FACTORY_BASE + 0x0000007b;
	public static final int CMD_FACTORY_GETNRGAIN = CMD_FACTORY_BASE + 0x0000007e;
	public static final int CMD_FACTORY_SETNRGAIN = CMD_FACTORY_BASE + 0x0000007d;
	public static final int CMD_FACTORY_GETCTIGAIN = CMD_FACTORY_BASE + 0x00000080;
	public static final int CMD_FACTORY_SETCTIGAIN = CMD_FACTORY_BASE + 0x0000007f;
	/**
	 * Window rotation is 0x9082/0x9083 and common voltage is 0x9085/0x9086, separate from LVDS
	 * common voltage at 0x9013/0x9014. The external chip upgrade, declared after both, is 0x9084.
	 */
	public static final int CMD_FACTORY_SETWINDOWROTATION = CMD_FACTORY_BASE + 0x00000082;
	public static final int CMD_FACTORY_GETWINDOWROTATION = CMD_FACTORY_BASE + 0x00000083;
	public static final int CMD_FACTORY_SETCOMVOLTAGE = CMD_FACTORY_BASE + 0x00000085;
	public static final int CMD_FACTORY_GETCOMVOLTAGE = CMD_FACTORY_BASE + 0x00000086;
	public static final int CMD_FACTORY_UPGRADEEXTCHIP = CMD_FACTORY_BASE + 0x00000084;
	public static final int CMD_FACTORY_SETDRVCURRENT = CMD_FACTORY_BASE + 0x00000087;
	public static final int CMD_FACTORY_GETDRVCURRENT = CMD_FACTORY_BASE + 0x00000088;
	public static final int CMD_FACTORY_SETEMPHASIS = CMD_FACTORY_BASE + 0x00000089;
	public static final int CMD_FACTORY_GETEMPHASIS = CMD_FACTORY_BASE + 0x0000008a;
	public static final int CMD_FACTORY_SETSPREADRATIO = CMD_FACTORY_BASE + 0x0000008b;
	public static final int CMD_FACTORY_GETSPREADRATIO = CMD_FACTORY_BASE + 0x0000008c;
	public static final int CMD_FACTORY_SETSPREADFREQ = CMD_FACTORY_BASE + 0x0000008d;
	public static final int CMD_FACTORY_GETSPREADFREQ = CMD_FACTORY_BASE + 0x0000008e;
	public static final int CMD_FACTORY_SETSPREADENABLE = CMD_FACTORY_BASE + 0x0000008f;
	public static final int CMD_FACTORY_GETSPREADENABLE = CMD_FACTORY_BASE + 0x00000090;
	public static final int CMD_FACTORY_GETBINVERSIONINFO = CMD_FACTORY_BASE + 0x00000091;
	public static final int CMD_FACTORY_SETAUDIOOUTPUTDELAY = CMD_FACTORY_BASE + 0x00000092;
	public static final int CMD_FACTORY_GETAUDIOOUTPUTDELAY = CMD_FACTORY_BASE + 0x00000093;
	public static final int CMD_FACTORY_SETMPLUSMODE = CMD_FACTORY_BASE + 0x00000094;
	public static final int CMD_FACTORY_GETMPLUSMODE = CMD_FACTORY_BASE + 0x00000095;
	public static final int CMD_FACTORY_SETTVDPEDESTALENABLE = CMD_FACTORY_BASE + 0x00000096;
	public static final int CMD_FACTORY_GETTVDPEDESTALENABLE = CMD_FACTORY_BASE + 0x00000097;
	public static final int CMD_FACTORY_SETUARTVGADDCMODE = CMD_FACTORY_BASE + 0x00000098;
	public static final int CMD_FACTORY_GETUARTVGADDCMODE = CMD_FACTORY_BASE + 0x00000099;
	public static final int CMD_FACTORY_SETEMMCSPREADENABLE = CMD_FACTORY_BASE + 0x0000009a;
	public static final int CMD_FACTORY_GETEMMCSPREADENABLE = CMD_FACTORY_BASE + 0x0000009b;
	public static final int CMD_FACTORY_SETEMMCSPREADRATIO = CMD_FACTORY_BASE + 0x0000009c;
	public static final int CMD_FACTORY_GETEMMCSPREADRATIO = CMD_FACTORY_BASE + 0x0000009d;
	public static final int CMD_FACTORY_SETEMMCSPREADFREQ = CMD_FACTORY_BASE + 0x0000009e;
	public static final int CMD_FACTORY_GETEMMCSPREADFREQ = CMD_FACTORY_BASE + 0x0000009f;
	public static final int CMD_FACTORY_SETSINKDELAY = CMD_FACTORY_BASE + 0x000000a0;
	public static final int CMD_FACTORY_GETSINKDELAY = CMD_FACTORY_BASE + 0x000000a1;
	public static final int CMD_FACTORY_SETWOLMODE = CMD_FACTORY_BASE + 0x000000a2;
	public static final int CMD_FACTORY_GETWOLMODE = CMD_FACTORY_BASE + 0x000000a3;
	/**
	 * ADC scope at 0x9081 sits between the CTI gain and window rotation codes, though it is
	 * declared much later.
	 */
	public static final int CMD_FACTORY_GETADCSCOPE = CMD_FACTORY_BASE + 0x00000081;
	/**
	 * Watchdog time is 0x90AD/0x90AE, a separate pair from the watchdog codes at 0x9028/0x9029.
	 */
	public static final int CMD_FACTORY_SETWATCHDOGTIME = CMD_FACTORY_BASE + 0x000000ad;
	public static final int CMD_FACTORY_GETWATCHDOGTIME = CMD_FACTORY_BASE + 0x000000ae;
	/**
	 * The LVDS reset, format, swap, map and bit-mode codes are declared in descending order from
	 * 0x90AC down to 0x90A4. Within each pair the getter is one above the setter, for example
	 * format 0x90AA/0x90AB.
	 */
	public static final int CMD_FACTORY_RESETLVDSSETTING = CMD_FACTORY_BASE + 0x000000ac;
	public static final int CMD_FACTORY_GETLVDSFORMAT = CMD_FACTORY_BASE + 0x000000ab;
	public static final int CMD_FACTORY_SETLVDSFORMAT = CMD_FACTORY_BASE + 0x000000aa;
	public static final int CMD_FACTORY_GETLVDSSWAP = CMD_FACTORY_BASE + 0x000000a9;
	public static final int CMD_FACTORY_SETLVDSSWAP = CMD_FACTORY_BASE + 0x000000a8;
	public static final int CMD_FACTORY_GETLVDSMAP = CMD_FACTORY_BASE + 0x000000a7;
	public static final int CMD_FACTORY_SETLVDSMAP = CMD_FACTORY_BASE + 0x000000a6;
	public static final int CMD_FACTORY_GETLVDSBITMODE = CMD_FACTORY_BASE + 0x000000a5;
	public static final int CMD_FACTORY_SETLVDSBITMODE = CMD_FACTORY_BASE + 0x000000a4;
	/**
	 * The range getters are declared out of order: drive current 0x90B0 and common voltage 0x90AF,
	 * then emphasis, spread ratio and spread frequency at 0x90B1 to 0x90B3.
	 */
	public static final int CMD_FACTORY_GETDRVCURRENTRANGE = CMD_FACTORY_BASE + 0x000000b0;
	public static final int CMD_FACTORY_GETCOMVOLTAGERANGE = CMD_FACTORY_BASE + 0x000000af;
	public static final int CMD_FACTORY_GETEMPHASISRANGE = CMD_FACTORY_BASE + 0x000000b1;
	public static final int CMD_FACTORY_GETSPREADRATIORANGE = CMD_FACTORY_BASE + 0x000000b2;
	public static final int CMD_FACTORY_GETSPREADFREQRANGE = CMD_FACTORY_BASE + 0x000000b3;
	public static final int CMD_FACTORY_GETPANELINTFTYPE = CMD_FACTORY_BASE + 0x000000b4;
	public static final int CMD_FACTORY_SETLOGRECORD = CMD_FACTORY_BASE + 0x000000b5;
	public static final int CMD_FACTORY_GETLOGRECORD = CMD_FACTORY_BASE + 0x000000b6;
	/**
	 * USB speed test at 0x90B9 is the highest standard factory code, and the largest offset in any
	 * family, still well below the factory customer base at 0x9800.
	 */
	public static final int CMD_FACTORY_STARTUSBSPEEDTEST = CMD_FACTORY_BASE + 0x000000b9;

	/**
	 * HDMI transmit base, 0x9000 + 0x1000 = 0xA000 (40960 decimal), the last link of the chain.
	 * Its codes run from 0xA000 to 0xA009.
	 */
	public static final int CMD_HDMITX_BASE = CMD_FACTORY_BASE + 0x00001000;
	public static final int CMD_HDMITX_SETTIMMINGFORMAT = CMD_HDMITX_BASE;
	public static final int CMD_HDMITX_GETTIMMINGFORMAT = CMD_HDMITX_BASE + 0x00000001;
	public static final int CMD_HDMITX_GETTIMMINGFORMATLIST = CMD_HDMITX_BASE + 0x00000002;
	public static final int CMD_HDMITX_SETCOLORFORMAT = CMD_HDMITX_BASE + 0x00000003;
	public static final int CMD_HDMITX_GETCOLORFORMAT = CMD_HDMITX_BASE + 0x00000004;
	public static final int CMD_HDMITX_GETCOLORFORMATLIST = CMD_HDMITX_BASE + 0x00000005;
	public static final int CMD_HDMITX_GETCONNECTEDSTATUS = CMD_HDMITX_BASE + 0x00000006;

	/**
	 * HDCP set at 0xA007 and HDCP capability get at 0xA008 name different items, so they do not
	 * form a set/get pair.
	 */
	public static final int CMD_HDMITX_SETHDMITXHDCP = CMD_HDMITX_BASE + 0x00000007;
	public static final int CMD_HDMITX_GETHDCPCAPABILITY = CMD_HDMITX_BASE + 0x00000008;
	public static final int CMD_HDMITX_SETHDMIFORMAT = CMD_HDMITX_BASE + 0x00000009;

	/**
	 * 3D base, the literal 0x3000 (12288 decimal), fills the block between audio at 0x2000 and PC
	 * setting at 0x4000. Its codes run from 0x3000 to 0x300A, with 3D status at 0x300A as a lone
	 * getter.
	 */
	public static final int CMD_3D_BASE = 0x00003000;
	public static final int CMD_3D_SET3DMODE = CMD_3D_BASE;
	public static final int CMD_3D_GET3DMODE = CMD_3D_BASE + 0x00000001;
	public static final int CMD_3D_SETSWITCHLR = CMD_3D_BASE + 0x00000002;
	public static final int CMD_3D_GETSWITCHLR = CMD_3D_BASE + 0x00000003;
	public static final int CMD_3D_SETDEPTH = CMD_3D_BASE + 0x00000004;
	public static final int CMD_3D_GETDEPTH = CMD_3D_BASE + 0x00000005;
	public static final int CMD_3D_SETVIEW = CMD_3D_BASE + 0x00000006;
	public static final int CMD_3D_GETVIEW = CMD_3D_BASE + 0x00000007;
	public static final int CMD_3D_SET3DTO2D = CMD_3D_BASE + 0x00000008;
	public static final int CMD_3D_GET3DTO2D = CMD_3D_BASE + 0x00000009;
	public static final int CMD_3D_GET3DSTATUS = CMD_3D_BASE + 0x0000000a;

	/**
	 * Each customer base is its family base plus 0x800, the midpoint of the family's 0x1000 block:
	 * picture 0x1800, PC setting 0x4800, CEC 0x5800, channel 0x6800, factory 0x9800, HDMI transmit
	 * 0xA800 and 3D 0x3800. Every standard offset above stays below 0x800, the largest being 0xB9,
	 * so customer codes cannot collide with standard codes while they stay less than 0x800 past
	 * their base.
	 */
	public static final int CMD_PICTURE_CUSTOMER_BASE = CMD_PICTURE_BASE + 0x00000800;
	public static final int CMD_PCSETTING_CUSTOMER_BASE = CMD_PCSETTING_BASE + 0x00000800;
	public static final int CMD_CEC_CUSTOMER_BASE = CMD_CEC_BASE + 0x00000800;
	public static final int CMD_CHANNEL_CUSTOMER_BASE = CMD_CHANNEL_BASE + 0x00000800;
	public static final int CMD_FACTORY_CUSTOMER_BASE = CMD_FACTORY_BASE + 0x00000800;
	public static final int CMD_HDMITX_CUSTOMER_BASE = CMD_HDMITX_BASE + 0x00000800;
	public static final int CMD_3D_CUSTOMER_BASE = CMD_3D_BASE + 0x00000800;
    /**
     * The system, audio and source customer bases follow the same rule: 0x8800, 0x2800 and 0x7800.
     * The source one inherits the chain through CMD_SOURCE_BASE, so it resolves to 0x1000 + 0x6000
     * + 0x800 = 0x7800.
     */
    public static final int CMD_SYSTEM_CUSTOMER_BASE = CMD_SYSTEM_BASE + 0x00000800;
    public static final int CMD_AUDIO_CUSTOMER_BASE = CMD_AUDIO_BASE + 0x00000800;
    public static final int CMD_SOURCE_CUSTOMER_BASE = CMD_SOURCE_BASE +0x00000800;
    //system tvapi extend
    public static final int CMD_SYSTEM_CUSTOMER_SETRTCTIME = CMD_SYSTEM_CUSTOMER_BASE + 0x00000001;//extend of tvapi
    public static final int CMD_SYSTEM_CUSTOMER_GETRTCTIME = CMD_SYSTEM_CUSTOMER_BASE+ 0x00000002;
    public static final int CMD_SYSTEM_CUSTOMER_SETRTCALARMTIME = CMD_SYSTEM_CUSTOMER_BASE + 0x00000003;//extend of tvapi
    /**
     * Extra customer base is the literal 0xF100 (61696 decimal), above every other value in this
     * class, since the highest block, HDMI transmit, ends below 0xB000. It is not tied to any
     * family base, so changes to the chained bases never move it.
     */
    public static final int CMD_EXTRA_CUSTOMER_BASE = 0x0000f100;
    //end of extend of tvapi
}
