// Stand-in for the ixlelor pay SDK's ActivityLifeCycleListener: a web view told when its page resumes
// and pauses.
package com.ixlelor.web.base;

public interface ActivityLifeCycleListener {
    void onActivityResume();

    void onActivityPause();
}
