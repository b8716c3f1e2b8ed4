/*
 * Receives the invitation record list that MyInvitationRecordPresenter parses, or its failure
 * signal.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.myset.entity.InvitationRecordEntity;

import java.util.List;

public interface IMyInvitationRecord {
    void confirmSuccess(List<InvitationRecordEntity> list);

    void confirmFaild();
}
