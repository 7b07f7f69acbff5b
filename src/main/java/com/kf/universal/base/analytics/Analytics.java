/*
 * Holds the string constants used for analytics reporting: EventNames holds event keys and
 * ParamKeys holds keys for the extra data map sent with an event. Tracker.track hands an event key
 * to OmegaSDK and fills BUSINESS_ID, ORDER_ID, ORDER_STATUS, CARLEVEL and SOURCE itself from the
 * pay params; the other keys are for callers to supply. Values are sent exactly as written, so
 * editing a string changes what gets reported.
 */
package com.kf.universal.base.analytics;

/**
 * 数据打点定义常量
 */
public class Analytics {

	/**
	 * Event名称定义
	 */
	public static class EventNames {

		/**
		 * Names ending in _sw go with a shown item and _ck with a click, as the commented bubble
		 * constants below show; the kf_bubble_prePay group ties into the prepay bubble events
		 * further down.
		 */
		public static final String KF_BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";
		public static final String KF_BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
		public static final String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
		public static final String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
		public static final String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
		public static final String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";

		/**
		 * The fin_pay_xzyf_cashier events use their own prefix instead of kf_, so they do not
		 * group with the kf_pay strings.
		 */
		public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";

		public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";

		public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";

		public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

		public static final String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";

		/**
		 * The constant name and its string differ; the reported key is kf_pay_bill_sw, so that
		 * string is the one to look for in reported data.
		 */
		public static final String KF_PAY_PAGE_BILL_SW  = "kf_pay_bill_sw";

		public static final String KF_PAY_PAGE_BILL_CK  ="kf_pay_page_bill_ck";

		public static final String KF_PAY_PAGE_BILL_REFUND_CK  = "kf_pay_page_bill_refund_ck";

		/**
		 * The show and click strings use different casing, and they are sent exactly as written,
		 * so any matching on them must keep that case.
		 */
		public static final String KF_PAY_FEEWARNING_SW ="kf_pay_feeWarning_sw";

		public static final String KF_PAY_FEEWARNING_CK ="kf_pay_feewarning_ck";

		public static final String KF_PAY_PAYWAY_CK = "kf_pay_payWay_ck";

		public static final String KF_PAY_PAYIT_CK = "kf_pay_payIt_ck";

		public static final String KF_PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";

		/**
		 * Unlike its neighbours, this key has no _sw or _ck suffix.
		 */
		public static final String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
		/**
		 * 经济卡支付方式
		 */
		public static final String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";

		/**
		 * Click on the economic card's button, paired with the show event above.
		 */
		public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";

		//预扣费气泡
		public static final String KF_BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";

		//预扣费气泡确定按钮
		public static final String KF_BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";

		//预扣费气泡item点击
		public static final String KF_BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";

		//支付方式气泡
		public static final String KF_BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";

		//支付方式气泡item点击
		public static final String KF_BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";

		//支付方式气泡确定按钮点击
		public static final String KF_BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";

		/**
		 * Show event for goods tags, alongside the goods icon click KF_PAY_GOODS_ICON_CK.
		 */
		public static final String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
	}

	/**
	 * Event参数定义
	 */
	public static class ParamKeys {
		/**
		 * 状态
		 */
		public static final String STATUS = "status";
		/**
		 * 订单状态
		 */
		public static final String ORDER_STATUS = "order_status";
		/**
		 * 车辆等级
		 */
		public static final String CARLEVEL = "carlevel";
		/**
		 * 类型
		 */
		public static final String TYPE = "type";
		/**
		 * 场景id
		 */
		public static final String SCENE = "scene";
		/**
		 * 订单id
		 */
		public static final String ORDER_ID = "order_id";
		/**
		 * 业务线id
		 * */
		public static final String BUSINESS_ID = "business_id";
		/**
		 * 来源
		 */
		public static final String SOURCE = "source";
		/**
		 * 实名认证状态
		 */
		public static final String REALNAME_STATUS = "realname_status";
		/**
		 * 实名认证结果
		 */
		public static final String REALNAME_NAME = "realname_name";
		/**
		 * 认证结果
		 */
		public static final String AUTHORIZATION_STATUS ="authorization_status";

        /**
         * 协议名
         */
        public static final String CONTRACT_NAME = "contract_name";
        /**
         * 商品类型
         */
        public static final String SKU_TYPE = "sku_type";
        /**
         * 订单或账单id
         */
        public static final String DETAIL_ID = "detail_id";
        /**
         * 账单状态
         */
        public static final String BILL_STATUS = "bill_status";
		/**
		 * 页面
		 */
		public static final String PAGE = "page";
		/**
		 * 支付渠道
		 */
		public static final String PAY_CHANNEL = "pay_channel";

		/**
		 * Key under which the default checkbox state goes into an event's data map.
		 */
		public static final String DEFAULT_CHECKBOX = "default_checkbox";

		/**
		 * 标题
		 */
		public static final String TITLE = "title";

		/**
		 * 支付类型
		 */
		public static final String PAY_TYPE = "pay_type";

		/**
		 * 支付方式
		 */
		public static final String PAY_MODEL = "pay_model";

		/**
		 * 商品id
		 */
		public static final String SKU_ID = "sku_id";

		/**
		 * Tracker never fills this key, so any value sent under it comes from the caller's map.
		 */
		public static final String CASH_SHOW_STATUS = "cash_show_status";

		/**
         * 费用提示类型
         */
        public static final String FEE_TIP_TYPE = "fee_tip_type";


	}

}
