/*
 * Plain mutable holder for three strings: project name, machine IP and name; none is set at
 * construction, so each stays null until its setter runs.
 */
package com.alibaba.b2b.qa.monitor;

/**
 * Who reports a monitoring record
 */
public class TransferHeader {

	private String projectName;
	private String machineIp;
	private String name;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getMachineIp() {
		return machineIp;
	}

	public void setMachineIp(String machineIp) {
		this.machineIp = machineIp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
