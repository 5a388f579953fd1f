/*
 * Declares coroutine access to stored feedback: read all rows, insert one, insert a list. Each
 * method takes a Continuation and returns Object, which is the suspend calling convention.
 */
package com.zenrezo.core.data.db.dao;

import com.zenrezo.core.data.db.entities.FeedbackEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedbackDao {
    Object getAll(Continuation<? super List<FeedbackEntity>> continuation);

    Object insert(FeedbackEntity feedbackEntity, Continuation<? super Unit> continuation);

    Object insertAll(List<FeedbackEntity> list, Continuation<? super Unit> continuation);
}
