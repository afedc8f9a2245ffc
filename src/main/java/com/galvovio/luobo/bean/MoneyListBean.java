/*
 * An empty type: it declares no fields, so it carries no data.
 */
package com.galvovio.luobo.bean;

public class MoneyListBean {

}
