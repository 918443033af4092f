/*
 * Keeps a process-wide list of view logs, saves it to a file with Java serialization and posts it
 * in the background. getInstance creates the single instance, creates the log file if it is
 * missing, loads the saved logs and schedules a timer. On each tick, the work is handed to the
 * shared executor, which posts each unsent log's logUrl as a form body to postUrl, marks it sent
 * on status 200, then saves the list. addLog appends new logs and prunes old sent ones, while
 * isAllowed and countViewLogs query the list by campaign.
 */
package jp.obvanex.sdk.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ViewLogManager {
	/**
	 * Only the first getInstance call's postUrl and intervalSec take effect; arguments passed to
	 * later calls are ignored.
	 */
	private static ViewLogManager instance = null;

	private static String logFilePath = fn.AppContext.getStoragePath() + "/WebApiManager/viewlog/viewlog.log";
	private String logFileName = "viewlog.log";
	/**
	 * Raw list of CampaignResource objects kept in the order they were added; every reader casts
	 * its elements.
	 */
	private ArrayList logs = new ArrayList();

	/**
	 * Cleared by addLog while it changes the list; the send loop stops before its next log when it
	 * sees false.
	 */
	private boolean sendEnabled = true;
	private Timer timer;
	private TimerTask sendTask;

	private ViewLogManager() {}

	public static synchronized ViewLogManager getInstance(String postUrl, int intervalSec) {
		if (instance == null) {
			instance = new ViewLogManager();
			instance.initialize(postUrl, intervalSec);
		}

		return instance;
	}

	/**
	 * Overwrites the file with the whole list. Failures are only printed, so the copy on disk can
	 * lag behind memory.
	 */
	private synchronized void saveLogs() {
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(new File(logFilePath));
			ObjectOutputStream oos = new ObjectOutputStream(output);
			oos.writeObject(logs);
			oos.close();
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Removes logs that are both sent and older than expireMin minutes; unsent logs stay
	 * regardless of age. With expireMin 60, a sent log created 90 minutes ago is removed and one
	 * created 30 minutes ago is kept.
	 */
	private synchronized void removeExpiredLogs(int expireMin) {
		Calendar calcurator = Calendar.getInstance();
		calcurator.add(Calendar.MINUTE, 0 - expireMin);
		ArrayList expired = new ArrayList();
		for (int index = logs.size() - 1; index >= 0; index--) {
			CampaignResource resource = (CampaignResource) logs.get(index);
			if (calcurator.getTime().after(resource.createdAt) && resource.sent) {
				expired.add(resource);
			}
		}
		if (!expired.isEmpty()) {
			logs.removeAll(expired);
		}
	}

	private void createSendTask(final String postUrl) {
		sendTask = new TimerTask() {
		@Override
		public synchronized void run() {
			ExecutorHolder.executor.execute(new Runnable() {
				@Override public void run() {
					synchronized (ViewLogManager.this) {
						// Skips the tick when the list is empty, no network type is reported,
						// sending is paused, or the newest log is already sent. Only the newest
						// entry is checked, so older unsent logs are retried only while the newest
						// one is unsent.
						if (logs.isEmpty() ||
								DeviceInfo.getNetworkType().equals("") ||
								!sendEnabled ||
								((CampaignResource) logs.get(logs.size() - 1)).sent) {
							return ;
						}
					}

					HttpURLConnection con = null;
					try {
						ArrayList batch;
						synchronized (ViewLogManager.this) {
							// Posting works on a copy so the lock is not held during network
							// calls. The entries themselves are shared, so setting sent on them
							// updates the list.
							batch = new ArrayList(logs);
						}
						for (Object rawLog : batch) {
							if (!sendEnabled) {
								break;
							}
							CampaignResource log = (CampaignResource) rawLog;
							if (log.sent) {
								continue;
							}
							if (con != null) {
								con.disconnect();
							}
							// Each log gets its own POST connection; the previous one is
							// disconnected first.
							con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(postUrl).openConnection());
							con.setRequestMethod("POST");
							con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
							con.setRequestProperty("Content-Length", "" + log.logUrl.getBytes().length);
							con.setUseCaches(false);
							con.setDoInput(true);
							con.setDoOutput(true);
							DataOutputStream dos = new DataOutputStream(con.getOutputStream());
							dos.writeBytes(log.logUrl);
							dos.flush();
							dos.close();
							try {
								InputStream is = con.getInputStream();
								BufferedReader rd = new BufferedReader(new InputStreamReader(is));
								StringBuffer response = new StringBuffer();
								String line;
								while ((line = rd.readLine()) != null) {
									response.append(line);
									response.append('\r');
								}
								rd.close();
								is.close();
								String responseCode = String.valueOf(con.getResponseCode());
								// Only status 200 marks a log sent. An IOException from reading
								// the response is caught per log, so that log stays unsent for the
								// next tick and the loop moves on.
								if (responseCode.equals("200")) {
									log.sent = true;
									ErrorLogger.printStackIfDebug("Send View Log", responseCode, null);
								}
							} catch (IOException e) {
								ErrorLogger.printStackIfDebug("Send View Log Exception", e.getMessage(), null);
							}
						}
					} catch (Exception e) {
						ErrorLogger.printStackIfDebug("Send View Log Exception", e.getMessage(), null);
					} finally {
						if (con != null) {
							con.disconnect();
						}
						// The list is saved after every run, even a failed one, so sent flags
						// survive a restart.
						saveLogs();
					}
				}
			});
		}
		};
	}

	/**
	 * Detects duplicates by a linear scan for an equal viewLogToken.
	 */
	private synchronized boolean containsLog(CampaignResource viewLog) {
		String searchToken = viewLog.viewLogToken;
		ErrorLogger.logThrowable("MaioViewLogManager", "", String.format("viewLogToken: %s", searchToken), null);
		for (int index = 0; index < logs.size(); index++) {
			CampaignResource resource = (CampaignResource) logs.get(index);
			if (resource.viewLogToken.equals(searchToken)) {
				ErrorLogger.logThrowable("MaioViewLogManager", "", "viewLog exists", null);
				return true;
			}
		}

		ErrorLogger.logThrowable("MaioViewLogManager", "", "viewLog does not exist", null);
		return false;
	}

	/**
	 * A missing, empty or unreadable file yields an empty list. The file that initialize creates
	 * is empty, so the first load fails silently and starts from nothing.
	 */
	private synchronized ArrayList loadLogs() {
		ArrayList logs = new ArrayList();
		FileInputStream input = null;
		try {
			input = new FileInputStream(new File(logFilePath));
			ObjectInputStream ois = new ObjectInputStream(input);
			logs = (ArrayList) ois.readObject();
			ois.close();
			input.close();
		} catch (Exception e) {
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}

		return logs;
	}

	/**
	 * Creates the parent folders and an empty log file when absent, ignoring errors, and then
	 * loads the logs and starts the timer.
	 */
	private synchronized void initialize(String postUrl, int intervalSec) {
		if (timer == null) {
			File file = new File(logFilePath);
			if (!file.exists()) {
				try {
					file.getParentFile().mkdirs();
					file.createNewFile();
				} catch (Exception e) {
				}
			}

			instance.start(postUrl, intervalSec);
		}
	}

	private void start (String postUrl, int intervalSec) {
		logs = loadLogs();
		timer = new Timer();
		createSendTask(postUrl);
		// Intervals below one second fall back to 20 seconds; for example, 0 becomes a 20000 ms
		// period. The first run starts with no delay.
		if (intervalSec < 1) {
			intervalSec = 20;
		}
		timer.schedule(sendTask, 0, intervalSec * 1000);
	}

	/**
	 * Scans from the newest entry and uses the first log found for the campaign. It returns false
	 * only when currentDate is earlier than that log's createdAt; with no log for the campaign, it
	 * returns true.
	 */
	public boolean isAllowed(Date currentDate, String campaignId) {
		synchronized(this) {
			for (int i = logs.size() - 1; i >= 0; i--) {
				CampaignResource resource = (CampaignResource) logs.get(i);
				if (resource.campaignId.equals(campaignId)) {
					return !currentDate.before(resource.createdAt);
				}
			}
			return true;
		}
	}

	public synchronized boolean addLog(CampaignResource viewLog, int blockInterval) {
		if (containsLog(viewLog)) {
			return false;
		}

		// Sending is paused while the list changes, and re-enabled in finally even if pruning or
		// saving throws.
		sendEnabled = false;
		try {
			removeExpiredLogs(blockInterval);
			logs.add(viewLog);
			saveLogs();
			ErrorLogger.printStackIfDebug("Add Log", "", null);
		} catch (Exception e) {
		} finally {
			sendEnabled = true;
		}

		// True is returned once no duplicate was found, even if an exception inside the try was
		// swallowed.
		return true;
	}

	/**
	 * Counts logs for the campaign whose supplyViewLog is false and whose createdAt is strictly
	 * after date.
	 */
	public synchronized int countViewLogs(Date date, String id) {
		int nviews = 0;
		for (Object log : logs) {
			CampaignResource campaignResource = (CampaignResource) log;
			if (campaignResource.campaignId.equals(id) &&
					!campaignResource.supplyViewLog &&
					date.before(campaignResource.createdAt)) {
				nviews++;
			}
		}
		return nviews;
	}
}
