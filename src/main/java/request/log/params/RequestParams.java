package request.log.params;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Writes the query parameters of a request for the network log, one "name=value" per line.
 */
public class RequestParams {
    private final RequestParamsOptions options;

    public RequestParams(RequestParamsOptions options) {
        this.options = options;
    }

    public String format(Request request) {
        StringBuilder sb = new StringBuilder();
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            sb.append(options.linePrefix).append(url.queryParameterName(i)).append('=').append(url.queryParameterValue(i));
        }
        return sb.toString();
    }
}
