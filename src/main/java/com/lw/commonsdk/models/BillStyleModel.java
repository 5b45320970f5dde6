package com.lw.commonsdk.models;

/**
 * Item of the share-bill background, style and font lists (CommonContract.View.renderShareData);
 * nothing reads its fields yet.
 */
public class BillStyleModel {
}
