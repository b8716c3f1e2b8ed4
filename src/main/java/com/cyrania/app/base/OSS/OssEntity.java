package com.cyrania.app.base.OSS;

import java.io.Serializable;

/**
 * 上传头像用的 OSS 凭证（接口 data 字段）。目前没有调用方读取其中的字段。
 */
public class OssEntity implements Serializable {
}
