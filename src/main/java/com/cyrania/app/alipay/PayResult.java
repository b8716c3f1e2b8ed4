/*
 * Parses the synchronous Alipay result string. It splits the string on semicolons and keeps the
 * braced values of the resultStatus and result entries. Any other entry, memo included, is
 * ignored.
 */
package com.cyrania.app.alipay;

import android.text.TextUtils;

/**
 * 支付宝同步返回的结果，形如 resultStatus={9000};memo={...};result={...}（memo 不读取）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // A null or empty input leaves both fields null, so callers must null-check the
            // getters.
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = gatValue(resultParam, "result");
            }
        }
    }

    /**
     * Returns the text between the first "key={" and the last "}" of one entry. For example,
     * "resultStatus={9000}" gives "9000". A missing prefix, or a closing brace before the value,
     * gives an empty string.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    /**
     * 9000 支付成功，8000 处理中，其他为失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
