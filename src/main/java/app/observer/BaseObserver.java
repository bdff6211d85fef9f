/*
 * Gives onSubscribe and onComplete empty bodies, so the Disposable is never kept and completion
 * triggers nothing.
 */
package app.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Rx observer whose subclasses handle only onNext and onError.
 */
public abstract class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
