// Stand-in for the unserved Huawei Scan Kit.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
}
