/*
 * Tests MonitorDataUtils.write in a temporary base folder: the first write to a file puts the
 * title line before the values, later writes append only values, and a machine IP leading outside
 * the base is refused.
 */
package com.alibaba.b2b.qa.monitor.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.b2b.qa.monitor.TransferData;
import com.alibaba.b2b.qa.monitor.TransferHeader;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MonitorDataUtilsTest {

	@Rule
	public TemporaryFolder base = new TemporaryFolder();

	private void write(String machineIp, String cost) throws IOException {
		TransferHeader header = new TransferHeader();
		header.setProjectName("shop");
		header.setMachineIp(machineIp);
		header.setName("login");
		TransferData data = new TransferData();
		data.setTransferHeader(header);
		data.getItems().put("user", "bob");
		data.getItems().put("cost", cost);
		MonitorDataUtils.write(base.getRoot().getPath(), "20261211", data);
	}

	@Test
	public void writesTitleThenAppendsValues() throws IOException {
		write(null, "12");
		write(null, "15");
		// The expected path is project/machine/date/name_date.mnt, with the null machine IP
		// appearing as localhost.
		File file = new File(base.getRoot(), "shop/localhost/20261211/login_20261211.mnt");
		assertEquals("user\tcost\nbob\t12\nbob\t15\n", FileUtils.readFileToString(file, "UTF-8"));
	}

	@Test(expected = IOException.class)
	public void refusesFileOutsideBase() throws IOException {
		write(null, "12");
		// base/shop/../.. resolves to the parent of the base folder, so this write must throw.
		write("../..", "12");
	}

}
