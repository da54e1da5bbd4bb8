// Stand-in for Fresco's BaseDataSubscriber: a DataSubscriber whose subclasses handle the result and
// the failure; it closes the source once a final result has been handled or on failure.
package com.facebook.datasource;

public abstract class BaseDataSubscriber<T> implements DataSubscriber<T> {
    @Override
    public void onNewResult(DataSource<T> dataSource) {
        boolean finished = dataSource.isFinished();
        try {
            onNewResultImpl(dataSource);
        } finally {
            if (finished) dataSource.close();
        }
    }

    @Override
    public void onFailure(DataSource<T> dataSource) {
        try {
            onFailureImpl(dataSource);
        } finally {
            dataSource.close();
        }
    }

    @Override
    public void onCancellation(DataSource<T> dataSource) {
    }

    @Override
    public void onProgressUpdate(DataSource<T> dataSource) {
    }

    protected abstract void onNewResultImpl(DataSource<T> dataSource);

    protected abstract void onFailureImpl(DataSource<T> dataSource);
}
