/*
 * Teletext command.
 */
package com.selnelor.dtv.play;

/**
 * Teletext key commands coded by declaration position. NUM_0 to NUM_9 use codes 0 to 9, so digit d
 * has code d, and the page, colour and display commands take codes 10 to 21.
 */
public enum EnCMDCode {
    NUM_0(0),
    NUM_1(1),
    NUM_2(2),
    NUM_3(3),
    NUM_4(4),
    NUM_5(5),
    NUM_6(6),
    NUM_7(7),
    NUM_8(8),
    NUM_9(9),
    PREVIOUS_PAGE(10),
    NEXT_PAGE(11),
    PREVIOUS_SUBPAGE(12),
    NEXT_SUBPAGE(13),
    RED(14),
    GREEN(15),
    YELLOW(16),
    CYAN(17),
    INDEX(18),
    HOLD(19),
    REVEAL(20),
    MIX(21);

    private int mIndex = 0;

    private EnCMDCode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
