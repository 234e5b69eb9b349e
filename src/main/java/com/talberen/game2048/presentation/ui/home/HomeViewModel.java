/*
 * Holds the use case for the last saved game and the LiveData that carries its result to
 * observers; resultLiveData has no value until something posts to it.
 */
package com.talberen.game2048.presentation.ui.home;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.ResultData;

import app.home.usecase.GetLastGameUseCase;

public final class HomeViewModel extends BaseViewModel {

    public final GetLastGameUseCase repository;
    public final MutableLiveData<ResultData<Game>> resultLiveData;

    public HomeViewModel(GetLastGameUseCase appRepoImpl) {
        super();
        this.repository = appRepoImpl;
        this.resultLiveData = new MutableLiveData<ResultData<Game>>();
    }
}
