package com.belretec.messenger.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Written for the build: the block SessionCleaner runs in a Room transaction on logout,
 * emptying the favorites' table through its DAO's shared DELETE statement.
 */
public final class FavoriteClear implements Function1<Continuation<? super Unit>, Object> {
    public final int kind;
    public final SubResponseTable dao;

    public FavoriteClear(int kind, SubResponseTable dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        SupportSQLiteStatement statement = dao.statement.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            dao.statement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
