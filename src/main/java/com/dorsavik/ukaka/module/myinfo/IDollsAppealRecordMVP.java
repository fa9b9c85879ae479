/*
 * Declares the contract for the appeal-record screens. Model is a Retrofit interface whose two GET
 * calls return the merged appeal list for a session and one appeal's details by merge id. View
 * receives those results or a failure, and Presenter is the base type that implementations extend
 * to drive Model and View.
 */
package com.dorsavik.ukaka.module.myinfo;

import com.talrera.compose.bean.BaseEntity;
import com.dorsavik.ukaka.bean.DollsAppealDetailEntity;
import com.dorsavik.ukaka.bean.DollsAppealDetailInfo;
import com.dorsavik.ukaka.bean.DollsAppealRecordInfo;
import com.dorsavik.ukaka.module.base.BasePresenter;
import com.dorsavik.ukaka.module.base.EmptyMarker;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsAppealRecordMVP {
    interface Model {
        @GET("userController/mergeAppealRecord")
        Call<BaseEntity<DollsAppealRecordInfo>> requestDollsAppeal(@Query("sessionId") String sessionId);

        @GET("userController/appealInfo")
        Call<BaseEntity<DollsAppealDetailInfo>> requestDollsAppealDetail(@Query("mergeId") String mergeId);

    }

    interface View extends EmptyMarker {
        void showDollsAppealRecord(DollsAppealRecordInfo dollsAppealRecord);

        void showDollsAppealDetail(List<DollsAppealDetailEntity> dollsAppealList);


        void showLoadFail();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getDollsAppealRecord(String sessionId);

        public abstract void getDollsAppealDetail(String pageNo);

    }
}
