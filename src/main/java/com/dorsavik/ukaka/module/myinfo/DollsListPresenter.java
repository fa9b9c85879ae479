/*
 * Requests the user's game record and appeal record through module and reports them to mView. Both
 * requests wrap a BaseCallBack in NetCallback and apply the same rule. An HTTP_OK response with
 * non-null data goes to showGetGameRecord, and a failed code or null data goes to showLoadFail.
 * Both return a DollsRecordEntity and deliver it through the same view method.
 */
package com.dorsavik.ukaka.module.myinfo;

import com.talrera.compose.bean.BaseEntity;
import com.dorsavik.ukaka.bean.other.DollsRecordEntity;
import com.dorsavik.ukaka.interfaces.BaseCallBack;
import com.dorsavik.ukaka.net.NetCallback;

public class DollsListPresenter extends IUserDollsMVP.Presenter {

    @Override
    public void onInit() {

    }

    @Override
    public void requestUserDollsInfo(String mSessionId, int mPageNo, int mPageSize) {

    }

    //我的战绩
    @Override
    public void requestGetGameRecord(int mPageNo, int mPageSize) {
        module.requestGetGameRecord(mPageNo, mPageSize).enqueue(new NetCallback<BaseEntity<DollsRecordEntity>>(new BaseCallBack<BaseEntity<DollsRecordEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRecordEntity> result, int resultCode) {
                if(resultCode == HTTP_OK){
                    DollsRecordEntity entity = result.data;
                    // A successful code with no data is treated as a failure, so the view never
                    // receives null.
                    if(entity!=null){
                        mView.showGetGameRecord(entity);
                    }else{
                        mView.showLoadFail();
                    }
                }else{
                    mView.showLoadFail();
                }
            }
        }));
    }

    //我的申诉记录
    @Override
    public void requestGetAppealRecord(String sessionId) {
        // Takes a session id instead of paging values; the response is handled exactly as in the
        // game record request above.
        module.requestGetAppealRecord(sessionId).enqueue(new NetCallback<BaseEntity<DollsRecordEntity>>(new BaseCallBack<BaseEntity<DollsRecordEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRecordEntity> result, int resultCode) {
                if(resultCode == HTTP_OK){
                    DollsRecordEntity entity = result.data;
                    if(entity!=null){
                        mView.showGetGameRecord(entity);
                    }else{
                        mView.showLoadFail();
                    }
                }else{
                    mView.showLoadFail();
                }
            }
        }));
    }
}
