package com.kf.universal.open.param;

/**
 * 支付参数 (the order that is being paid)
 */
public class UniversalPayParams {

    /** 业务线id */
    public int bid;
    /** 订单id */
    public String oid;
    /** 订单状态 */
    public int orderStatus;
    /** 车辆等级 */
    public String carLevel;
    /** 是否预付 */
    public boolean isPrepay;
    /** 来源 */
    public int source;
}
