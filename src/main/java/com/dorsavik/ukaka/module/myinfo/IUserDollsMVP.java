/*
 * Declares the contract DollsRecordActivity is built on. Model is a Retrofit interface with three
 * GET endpoints, View receives their results or a failure, and Presenter lists the request methods
 * an implementation must provide. The activity calls only the game-record and appeal-record
 * requests.
 */
package com.dorsavik.ukaka.module.myinfo;

import com.talrera.compose.bean.BaseEntity;
import com.dorsavik.ukaka.bean.other.DollsRecordEntity;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.module.base.BasePresenter;
import com.dorsavik.ukaka.module.base.EmptyMarker;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IUserDollsMVP {
    interface Model {
        /**
         * The start offset and page length go out as the query parameters start and pageSize.
         */
        @GET("roomController/userdolls")
        Call<BaseEntity<UserDollsEntity>> requestUserDollsInfo(@Query("userid") String userId, @Query("start") int start, @Query("pageSize") int pageLen);

        /**
         * Both this call and the game-record call return DollsRecordEntity, the type
         * View.showGetGameRecord takes; only the game-record call is paged, by pageNo and
         * pageSize.
         */
        @GET("userController/getMyAppealRecord")
        Call<BaseEntity<DollsRecordEntity>> requestGetAppealRecord(@Query("sessionId") String sessionId);

        @GET("game/gameRecord/user/list")
        Call<BaseEntity<DollsRecordEntity>> requestGetGameRecord(@Query("pageNo") int pageIndex, @Query("pageSize") int pageSize);

    }

    interface View extends EmptyMarker {
        void showUserDollsInfo(UserDollsEntity userDollsInfo);

        void showGetGameRecord(DollsRecordEntity appealRecord);

        void showLoadFail();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestUserDollsInfo(String userid, int start, int pageLen);

        public abstract void requestGetAppealRecord(String sessionId);

        public abstract void requestGetGameRecord(int pageIndex, int pageSize);
    }
}
