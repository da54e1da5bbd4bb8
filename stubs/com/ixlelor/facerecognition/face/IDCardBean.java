// Stand-in for the pay SDK's IDCardBean (scan screen's package): the server's recognised card,
// handed back to the caller as an extra.
package com.ixlelor.facerecognition.face;

import java.io.Serializable;

public class IDCardBean implements Serializable {
}
