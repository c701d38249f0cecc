/*
 * Broadcast receiver for the settings fragment's own action. It reloads the stored userInfo value,
 * saves it through the fragment and switches the settings list to the logged-in items.
 */
package com.nordetix.nocrop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordetix.nocrop.utils.ConfigStore;

class SettingUserInfoReceiver extends BroadcastReceiver {

	final SettingFragment fragment;
	
	SettingUserInfoReceiver(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored.
		if ("intent.nocrop.setting.fragment.action".equals(intent.getAction())) {
			ConfigStore store = ConfigStore.getInstance(fragment.getActivity());
			fragment.jsonToken = store.getValue("userInfo");
			fragment.saveUserInfo(fragment.jsonToken);
			// setItems does not refresh the list, so notifyDataSetChanged must follow it.
			fragment.adapter.setItems(fragment.loggedInItems);
			fragment.adapter.notifyDataSetChanged();
		}
	
	}

}
