// Stand-in for the ad SDK's ErrorInfo bean: handed to AdListener.onAdShowFailed(ErrorInfo).
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
}
