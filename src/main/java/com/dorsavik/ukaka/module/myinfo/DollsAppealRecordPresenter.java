/*
 * Loads appeal records and appeal details through module and passes the results to mView. Each
 * request is asynchronous. Any code other than HTTP_OK only triggers showLoadFail; otherwise the
 * matching show method receives the payload.
 */
package com.dorsavik.ukaka.module.myinfo;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.bean.DollsAppealDetailInfo;
import com.dorsavik.ukaka.bean.DollsAppealRecordInfo;

public class DollsAppealRecordPresenter extends IDollsAppealRecordMVP.Presenter {

    @Override
    public void onInit() {
    }

    @Override
    public void getDollsAppealRecord(String gameLoggerId) {
        module.requestDollsAppeal(gameLoggerId).enqueue(new Tcallback<BaseEntity<DollsAppealRecordInfo>>() {
            @Override
            public void onCallback(BaseEntity<DollsAppealRecordInfo> result, int dataCode) {
                // Returning early means result.data is never read for a failed response.
                if (dataCode != HTTP_OK) {
                    mView.showLoadFail();
                    return;
                }
                mView.showDollsAppealRecord(result.data);
            }
        });
    }

    @Override
    public void getDollsAppealDetail(String id) {
        module.requestDollsAppealDetail(id).enqueue(new Tcallback<BaseEntity<DollsAppealDetailInfo>>() {
            @Override
            public void onCallback(BaseEntity<DollsAppealDetailInfo> baseEntity, int dataCode) {
                if (dataCode != HTTP_OK) {
                    mView.showLoadFail();
                    return;
                }
                // Only the associatedAppeals part of the detail payload reaches the view.
                mView.showDollsAppealDetail(baseEntity.data.associatedAppeals);
            }
        });
    }
}
