/*
 * Runs work on one shared two-thread scheduled executor and keeps two name-keyed registries:
 * futureMap holds the latest repeating task per name so it can be cancelled, and stateMap holds
 * flags set by addStateToMap. isGoRun and clearStateAndCancel combine the two, checking a name's
 * flag and cancelling its repeating task.
 */
package com.li.game.shockEgg.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 事件池管理
 * 
 */
public class EventPoolManager {
	private static EventPoolManager eventPoolManager = new EventPoolManager();
	
	private static final ScheduledThreadPoolExecutor eventExecute = new ScheduledThreadPoolExecutor(2);
	
	private EventPoolManager(){}
	
	private static final Map<String, Future<?>> futureMap = new HashMap<String, Future<?>>();
	
	private static final Map<String, Boolean> stateMap = new HashMap<String, Boolean>();
	
	public static EventPoolManager getInstance(){
		return eventPoolManager;
	}
	
	public void executeTask(Runnable task){
		eventExecute.execute(task);
	}
	
	public Future<?> executeScheduleTaskForSecond(String taskName,Runnable task,long delay){
		return executeScheduleTask(taskName, task, delay, TimeUnit.SECONDS);
	}
	
	public Future<?> executeScheduleTaskForMillSecond(String taskName,Runnable task,long delay){
		return executeScheduleTask(taskName, task, delay, TimeUnit.MILLISECONDS);
	}
	
	/**
	 * One-shot tasks are not recorded under taskName, so cancelTask by that name cannot reach
	 * them; keep the returned Future to cancel one.
	 */
	public Future<?> executeScheduleTask(String taskName,Runnable task,long delay,
			TimeUnit unit){
		Future<?> future = eventExecute.schedule(task, delay, unit);
		return future;
	}
	
	/**
	 * Both delays are in seconds; each run starts delay after the previous run finishes.
	 */
	public Future<?> executeScheduleTask(String taskName,Runnable task,long initDelay,long delay){
		return executeScheduleTask(taskName, task, initDelay, delay,TimeUnit.SECONDS);
	}
	
	public Future<?> executeScheduleTask(String taskName,Runnable task,long initDelay,long delay,
			TimeUnit unit){
		Future<?> future = eventExecute.scheduleWithFixedDelay(task, initDelay, delay, unit);
		addFutureToMap(taskName,future);
		return future;
	}
	
	/**
	 * A new repeating task under an existing name cancels, with interrupt, the one it replaces.
	 */
	private void addFutureToMap(String taskName,Future<?> future){
		Future<?> oldFuture = futureMap.get(taskName);
		if(oldFuture != null){
			oldFuture.cancel(true);
		}
		futureMap.put(taskName, future);
	}
	
	public void cancelTask(String name){
		Future<?> oldFuture = futureMap.get(name);
		if(oldFuture != null){
			oldFuture.cancel(true);
		}
	} 
	
	public void addStateToMap(String name){
		stateMap.put(name, true);
	}
	
	/**
	 * Returns true only when no flag is set for name; when a flag exists it cancels that name's
	 * repeating task and returns false.
	 */
	public boolean isGoRun(String name){
		boolean result = false;
		boolean isExist = checkTaskState(name);
		if(!isExist){
			result = true;
		}else{
			cancelTask(name);
		}
		return result;
	}
	
	public void clearStateAndCancel(String name){
		boolean result = checkTaskState(name);
		if(result){
			stateMap.remove(name);
			cancelTask(name);
		}
	}
	
	public boolean checkTaskState(String name){
		boolean result;
		Boolean isExist = stateMap.get(name);
		if(isExist == null){
			result = false;
		}else{
			result = true;
		}
		return result;
	}
	
	
}
