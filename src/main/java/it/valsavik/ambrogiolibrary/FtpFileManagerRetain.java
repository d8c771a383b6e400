package it.valsavik.ambrogiolibrary;

/**
 * Holder kept by the profile resource status (BRAppResourceStatus) beside its download service;
 * the callers set and call nothing on it.
 */
public class FtpFileManagerRetain {
}
