// Stand-in for Aliyun NUI's Constants: the speech engine's enums.
package com.alibaba.idst.nui;

/**
 * NuiEvent keeps only four of NUI's events.
 */
public class Constants {
    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent { EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END, EVENT_TRANSCRIBER_COMPLETE, EVENT_ASR_ERROR }

    public enum VadMode { TYPE_P2T, TYPE_VAD }

    public enum NuiVprEvent { VPR_EVENT_NONE }
}
