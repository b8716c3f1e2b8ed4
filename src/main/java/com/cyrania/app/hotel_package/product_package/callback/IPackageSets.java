/*
 * Callback for a package's sets request; PackageSetsPresenter delivers the package entity through
 * getPackageEntity before it delivers the set list through getSetsSuccess.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;

import java.util.List;

public interface IPackageSets {

    void getSetsSuccess(List<PackageSetsEntity> list);

    void getLoadSetsSuccess(List<PackageSetsEntity> list);

    void getSetsError(String message);

    void getPackageEntity(PackageDetailEntity entity);
}
