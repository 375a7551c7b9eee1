/*
 * Checks that success and failure results handed to the callback classes reach an ExecutorCallback
 * listener only through its executor. It also checks that a provider given to onAvailable reaches
 * both a ProviderHolder and a second handler. The executor only queues runnables, so the test
 * decides when delivery happens.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import callbacks.ExecutorCallback;
import holders.ProviderHolder;
import inject.DeferredValue;
import inject.ValueProvider;
import outcomes.Outcome;
import results.TextResult;
import services.ProvidedService;

public class CallbacksTest {
    /**
     * Listener output in arrival order, as "value ..." or "failure ..." strings.
     */
    private final List<String> received = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * The executor is queued::add, so nothing runs until runQueued drains the list.
     */
    private final ExecutorCallback callback = new ExecutorCallback(queued::add, new ExecutorCallback.Listener() {
        @Override
        public void onValue(Object value) {
            received.add("value " + value);
        }

        @Override
        public void onFailure(String message) {
            received.add("failure " + message);
        }
    });

    /** Runs what the callbacks queued on the executor; nothing arrives before. */
    private List<String> runQueued() {
        // Asserting that the list is empty first proves nothing was delivered before the queue
        // ran.
        assertEquals(List.of(), received);
        queued.forEach(Runnable::run);
        return received;
    }

    @Test
    public void successAndFailureDeliverThroughExecutorCallback() {
        new h0_2(callback).onSuccess(new Outcome());
        new n0_2(callback).onSuccess(new TextResult("token-1"));
        new g0_2(callback).onFailure(new Exception("no network"));

        // The listener sees a null value for the Outcome, the text for the TextResult, and the
        // exception's message for the failure.
        assertEquals(List.of("value null", "value token-1", "failure no network"), runQueued());
        // The test expects a null result to throw during the onSuccess call itself.
        assertThrows(NullPointerException.class, () -> new h0_2(callback).onSuccess(null));
    }

    @Test
    public void onAvailablePassesTheProviderOn() {
        ProvidedService service = new ProvidedService() {
        };
        ValueProvider provider = () -> service;
        ProviderHolder first = new ProviderHolder();
        List<ValueProvider> second = new ArrayList<>();
        DeferredValue.Handler secondHandler = second::add;

        // After one onAvailable call, the holder exposes the service and secondHandler has
        // received the provider exactly once.
        new i0_2(new g0_2(first), secondHandler, 0).onAvailable(provider);

        assertSame(service, first.current.get());
        assertEquals(List.of(provider), second);
    }
}
