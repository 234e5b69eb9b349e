package com.talberen.game2048.presentation.ui.home;

import androidx.lifecycle.u_2;

import base.BaseViewModel;

import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.ResultData;

import data.AppRepository;

public final class HomeViewModel extends BaseViewModel {

    public final AppRepository repository;
    /**
     * Created empty in the constructor. It holds ResultData<Game> values for observers of this
     * model.
     */
    public final u_2<ResultData<Game>> resultLiveData;

    public HomeViewModel(AppRepository appRepoImpl) {
        super();
        // The repository is fixed at construction and never replaced.
        this.repository = appRepoImpl;
        this.resultLiveData = new u_2<ResultData<Game>>();
    }
}
