// Stand-in for the okhttputils library (com.zhy.http.okhttp) over okhttp3: own code written from
// the app's callers.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is one string (JSON, for the app) of the given media type; plain UTF-8 text
 * when none is given.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        MediaType type = mediaType != null
                ? mediaType : MediaType.parse("text/plain; charset=utf-8");
        RequestBody body = RequestBody.create(type, content != null ? content : "");
        return builder.url(url).post(body).build();
    }
}
