package com.lw.commonsdk.models;

/**
 * Dial information reported by a watch SDK (Callback.dialInfo); nothing reads its fields yet.
 */
public class DialInfoModel {
}
