/*
 * Callback that delivers a package detail entity whose info entries already have their display
 * sections built.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;

public interface IPackageDetails {

    void getSuccess(PackageDetailEntity entity);

    void getFailed(String message);
}
