/*
 * Profile-update callbacks: an OssEntity on success, a message on failure.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.base.OSS.OssEntity;

/**
 * @decrption: 更新信息接口
 */

public interface IUpdateInfo {
    void failed(String msg);

    void getOssSuccess(OssEntity value);

}
