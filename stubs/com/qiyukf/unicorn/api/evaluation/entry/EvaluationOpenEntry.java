// Stand-in for Qiyu's EvaluationOpenEntry: what the SDK hands to a custom evaluation screen
// (session, rating type, options, whether "resolved" is asked).
package com.qiyukf.unicorn.api.evaluation.entry;

import java.io.Serializable;
import java.util.List;

public class EvaluationOpenEntry implements Serializable {
    private String exchange;
    private long sessionId;
    private int type;
    private int resolvedEnabled;
    private int resolvedRequired;
    private List<EvaluationOptionEntry> evaluationEntryList;

    public String getExchange() { return exchange; }
    public long getSessionId() { return sessionId; }
    public int getType() { return type; }
    public int getResolvedEnabled() { return resolvedEnabled; }
    public int getResolvedRequired() { return resolvedRequired; }
    public List<EvaluationOptionEntry> getEvaluationEntryList() { return evaluationEntryList; }
    public void setType(int type) { this.type = type; }
    public void setResolvedEnabled(int resolvedEnabled) { this.resolvedEnabled = resolvedEnabled; }
    public void setEvaluationEntryList(List<EvaluationOptionEntry> list) { this.evaluationEntryList = list; }
}
