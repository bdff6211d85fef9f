/*
 * Holds credential constants and host and path strings for cloud OCR, picture-to-PDF and
 * translation web APIs, with each service's host and path declared as a pair named after the
 * service.
 */
package com.lorreria.jzmfsmgjj.utils;

public class UrlUtils {

    public static final String ALI_SECRET_KEY = "YOUR_ALI_SECRET_KEY";
    public static final String ALI_ACCESS_KEY = "YOUR_ALI_ACCESS_KEY";
    public static final String ALI_OCR_APPCODE = "YOUR_ALI_OCR_APPCODE";

    /**
     * 阿里云通用OCR
     */
    public static final String ALI_OCR_TY_HOST = "https://tysbgpu.market.alicloudapi.com";
    /**
     * Hosts here carry their scheme and no trailing slash while paths begin with a slash, so
     * joining a HOST with its PATH gives a complete URL.
     */
    public static final String ALI_OCR_TY_PATH = "/api/predict/ocr_general";

    /**
     * 阿里云PDF转换
     */
    public static final String ALI_OCR_PICTOPDF_HOST = "http://pic2pdf.market.alicloudapi.com";
    public static final String ALI_OCR_PICTOPDF_PATH = "/picToPDF";

    /**
     * 阿里云表格识别
     */
    public static final String ALI_OCR_TABLE_HOST = "https://form.market.alicloudapi.com";
    public static final String ALI_OCR_TABLE_PATH = "/api/predict/ocr_table_parse";

    /**
     * 阿里云身份证识别
     */
    public static final String ALI_OCR_IDCARD_HOST = "http://dm-51.data.aliyun.com";
    public static final String ALI_OCR_IDCARD_PATH = "/rest/160601/ocr/ocr_idcard.json";

    /**
     * 阿里云户口本识别
     */
    public static final String ALI_OCR_HOUSEHOLD_HOST = "https://cardpack.market.alicloudapi.com";
    public static final String ALI_OCR_HOUSEHOLD_PATH = "/api/predict/ocr_household_register";

    /**
     * 阿里云护照识别
     */
    public static final String ALI_OCR_PASSPORT_HOST = "https://cardpack.market.alicloudapi.com";
    /**
     * Passport recognition shares its host with the household register pair and differs only in
     * path.
     */
    public static final String ALI_OCR_PASSPORT_PATH = "/rest/160601/ocr/ocr_passport.json";

    /**
     * 阿里云结构化识别
     */
    public static final String ALI_OCR_DOCUMENT_STRUCTURE_HOST = "https://ocrapi-document-structure.taobao.com";
    public static final String ALI_OCR_DOCUMENT_STRUCTURE_PATH = "/ocrservice/documentStructure";

    /**
     * 阿里云银行卡识别
     */
    public static final String ALI_OCR_YHK_HOST = "https://yhk.market.alicloudapi.com";
    public static final String ALI_OCR_YHK_PATH = "/rest/160601/ocr/ocr_bank_card.json";

    /**
     * 阿里云营业执照识别
     */
    public static final String ALI_OCR_BUSINESS_LICENSE_HOST = "https://businessid.market.alicloudapi.com/ai_business_license/v1";

    /**
     * 阿里云名片识别
     */
    public static final String ALI_OCR_BUSINESS_CARD_HOST = "https://dm-57.data.aliyun.com";
    /**
     * The business license host above already includes its path, so that service has no separate
     * PATH constant.
     */
    public static final String ALI_OCR_BUSINESS_CARD_PATH = "/rest/160601/ocr/ocr_business_card.json";

    /**
     * 阿里云发票识别
     */
    public static final String ALI_OCR_Invoice_HOST = "https://ocrapi-invoice.taobao.com";
    /**
     * The invoice pair keeps mixed case in its constant names, so references must match that
     * spelling exactly.
     */
    public static final String ALI_OCR_Invoice_PATH = "/ocrservice/invoice";

    /**
     * 阿里云驾驶证识别
     */
    public static final String ALI_OCR_DRIVING_HOST = "https://api07.aliyun.venuscn.com";
    public static final String ALI_OCR_DRIVING_PATH = "/ocr/driving-license";

    /**
     * This advanced OCR pair has no heading comment; like the other pairs it is a host plus a path
     * starting with a slash.
     */
    public static final String ALI_OCR_ADVANCED_HOST = "https://ocrapi-advanced.taobao.com";
    public static final String ALI_OCR_ADVANCED_PATH = "/ocrservice/advanced";

    /**
     * 阿里云翻译
     */
    public static final String ALI_OCR_TRANS_HOST = "https://trans.xiaohuaerai.com";
    /**
     * Translation is the only pair here outside recognition and PDF conversion.
     */
    public static final String ALI_OCR_TRANS_PATH = "/trans";
}
