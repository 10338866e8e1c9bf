package olla.mobile.sevendaysjournal.activity;

//status switch map
class TaskStatusSwitchMap {
	static final int[] map;

	static{
		// Sized by the enum count; OK maps to 1, every other status stays 0.
		map = new int[olla.mobile.sevendaysjournal.model.TaskStatus.values().length];
		
		try{
			map[olla.mobile.sevendaysjournal.model.TaskStatus.OK.ordinal()] = 1;
		}catch(NoSuchFieldError e){ }
	}
}
