/*
 * Exercises FutureImpl, JoinImpl and SequenceImpl through one listen helper that records every
 * result and error in two shared lists. Each check idles the Robolectric main looper first, so any
 * handler call posted there has run before the lists are read.
 */
package com.lanlevio.future;


import com.lanlevio.future.impl.FutureImpl;
import com.lanlevio.future.impl.JoinImpl;
import com.lanlevio.future.impl.SequenceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class FutureTest {
	/**
	 * JUnit builds a new instance for each test method, so these lists start empty in every test.
	 */
	private final List<Object> results = new ArrayList<>();
	private final List<Exception> errors = new ArrayList<>();

	/**
	 * onResult returns the future, which lets onError be chained on the same instance.
	 */
	private <T> void listen(Future<T> future) {
		future.onResult(new ResultHandler<T>() {
			@Override
			public void onResult(T result) {
				results.add(result);
			}
		}).onError(new ResultHandler<Exception>() {
			@Override
			public void onResult(Exception result) {
				errors.add(result);
			}
		});
	}

	@Test
	public void resultAndErrorReachHandlersSetBeforeOrAfter() {
		// late gets its handlers before the value is published. The next future is built with its
		// value, and its handlers come afterwards.
		FutureImpl<String> late = new FutureImpl<>();
		listen(late);
		late.publish("late");
		listen(new FutureImpl<>("early"));
		FutureImpl<String> failing = new FutureImpl<>();
		listen(failing);
		IllegalStateException failure = new IllegalStateException();
		failing.publishError(failure);
		shadowOf(getMainLooper()).idle();
		// The failing future adds only to errors, so results holds exactly the two values, in
		// listen order.
		assertEquals(Arrays.<Object>asList("late", "early"), results);
		assertEquals(Arrays.<Exception>asList(failure), errors);
	}

	@Test
	public void joinWaitsForEveryFutureAndKeepsTheirOrder() {
		FutureImpl<Integer> first = new FutureImpl<>();
		FutureImpl<Integer> second = new FutureImpl<>();
		JoinImpl<Integer> join = new JoinImpl<>();
		// add returns the join, so the calls chain. The order of add, not of publishing, sets the
		// order of the joined list.
		join.add(first).add(second);
		listen(join);
		second.publish(2);
		shadowOf(getMainLooper()).idle();
		// second alone is not enough: the join reports nothing while first is pending.
		assertEquals(0, results.size());
		first.publish(1);
		shadowOf(getMainLooper()).idle();
		// One result, the list [1, 2], although 2 was published first.
		assertEquals(Arrays.<Object>asList(Arrays.asList(1, 2)), results);

		// One failed future fails the whole join, with no result besides the error.
		FutureImpl<Integer> failing = new FutureImpl<>();
		FutureImpl<Integer> third = new FutureImpl<>();
		JoinImpl<Integer> failed = new JoinImpl<>();
		failed.add(failing).add(third);
		// Only results is cleared. errors is still empty here, so the later check expects exactly
		// this one failure.
		results.clear();
		listen(failed);
		IllegalStateException failure = new IllegalStateException();
		failing.publishError(failure);
		// A value published after the failure does not turn the failed join into a result.
		third.publish(3);
		shadowOf(getMainLooper()).idle();
		assertEquals(0, results.size());
		assertEquals(Arrays.<Exception>asList(failure), errors);
	}

	@Test
	public void sequenceChainsEachStepAndStopsAtAnError() {
		SequenceImpl<Integer, Integer> sequence = new SequenceImpl<>();
		sequence.then(new Callable<Integer, Integer>() {
			@Override
			public Future<Integer> call(Integer input) {
				return new FutureImpl<>(input * 10);
			}
		}).then(new Callable<Integer, Integer>() {
			@Override
			public Future<Integer> call(Integer input) {
				return new FutureImpl<>(input + 1);
			}
		});
		listen(sequence);
		sequence.start(4);
		shadowOf(getMainLooper()).idle();
		// Steps run in order: 4 × 10 = 40, then 40 + 1 = 41, delivered once.
		assertEquals(Arrays.<Object>asList(41), results);

		SequenceImpl<Integer, Integer> broken = new SequenceImpl<>();
		broken.then(new Callable<Integer, Integer>() {
			@Override
			public Future<Integer> call(Integer input) {
				// A step that throws, instead of returning a future, still ends the sequence
				// through onError.
				throw new IllegalArgumentException("step");
			}
		});
		results.clear();
		listen(broken);
		broken.start(1);
		shadowOf(getMainLooper()).idle();
		assertEquals(0, results.size());
		// errors.get(0) is this failure, since nothing else failed earlier in this test.
		assertEquals("step", errors.get(0).getMessage());
	}
}
