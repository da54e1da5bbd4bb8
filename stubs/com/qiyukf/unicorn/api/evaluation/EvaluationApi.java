// Stand-in for Qiyu's EvaluationApi (rating a customer-service session; native SDK in the original).
// There is no service connection here, so an evaluation is never sent: the callback gets a failure code;
// what it was to send is kept for a look.
package com.qiyukf.unicorn.api.evaluation;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;

public class EvaluationApi {
    /** Result code for a request that got no answer (no service connection). */
    public static final int CODE_NO_SERVICE = 408;

    private static final EvaluationApi INSTANCE = new EvaluationApi();

    public static EvaluationApi getInstance() {
        return INSTANCE;
    }

    /** What the last evaluation was to send (option name, its tags, resolved: 0 not told, 1 yes, 2 no); nothing is sent. */
    public volatile String lastName;
    public volatile List<String> lastTagList;
    public volatile int lastResolved;

    public void evaluate(String exchange, long sessionId, int score, String remark, List<String> tagList,
                         String name, int resolved, RequestCallbackWrapper<String> callback) {
        lastName = name;
        lastTagList = tagList;
        lastResolved = resolved;
        if (callback != null) {
            callback.onResult(CODE_NO_SERVICE, null, null);
        }
    }
}
