package com.alibaba.b2b.qa.monitor.utils;

import com.alibaba.b2b.qa.monitor.TransferData;
import com.alibaba.b2b.qa.monitor.TransferHeader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Monitor Data Utility
 */
public class MonitorDataUtils {

	/**
	 * Persist monitoring data, to folder baseFolder, by day folder reportTime
	 * <p>
	 * The first level of the directory is project
	 * <p>
	 * The second level of the directory is the machine IP, if not, the default is "localhost"
	 * <p>
	 * The third level is the report time directory
	 * <p>
	 * In the data directory (3rd level), is all storage file (*.mnt), according to the name of the record, different files (name_time.mnt)
	 *
	 */
	public static void write(String baseFolder, String reportTime, TransferData transferData) throws IOException {
		TransferHeader header = transferData.getTransferHeader();
		File projectFolder = new File(baseFolder, header.getProjectName());
		// Alters the caller's header, so a null IP also becomes "localhost" there.
		if(null == header.getMachineIp()) header.setMachineIp("localhost");
		File machineFolder = new File(projectFolder, header.getMachineIp());
		File timeFolder = new File(machineFolder, reportTime);

		StringBuffer fileName = new StringBuffer();
		fileName.append(header.getName());
		fileName.append("_").append(reportTime);
		fileName.append(".mnt");
		File typeFile = new File(timeFolder, fileName.toString());
		// Header names can hold ".." or separators; canonical paths resolve them, so this runs
		// before any file is created.
		checkInsideBase(new File(baseFolder, ""), typeFile);
		if(!typeFile.exists()) {
			// A new file gets getRecord(true), later appends getRecord(false); missing parent
			// folders are created.
			FileUtils.writeStringToFile(typeFile, transferData.getRecord(true));
		} else {
			BufferedWriter output = null;
			try {
				output = new BufferedWriter(new FileWriter(typeFile, true));
				output.append(transferData.getRecord(false));
				// Closing inside the try lets flush errors propagate; closeQuietly only covers the
				// failure path.
				output.close();
			} finally {
				IOUtils.closeQuietly(output);
			}
		}
	}

	private static void checkInsideBase(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator keeps a sibling folder such as "base2" from passing as inside
		// "base".
		if(!basePath.endsWith(File.separator)) basePath = basePath + File.separator;
		if(!target.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Monitor data file is outside the base folder: " + target.getPath());
		}
	}

}
