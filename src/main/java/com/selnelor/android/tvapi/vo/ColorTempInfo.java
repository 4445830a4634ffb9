package com.selnelor.android.tvapi.vo;

/** Value type of the Factory API; no caller reads its members. */
public class ColorTempInfo {
}
