// Stand-in for the okhttputils library (com.zhy.http.okhttp) over okhttp3: own code written from
// the app's callers.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

/**
 * A GET request of the url.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).get().build();
    }
}
