/*
 * Empty class with no fields or methods; it performs no requests.
 */
package com.belriza.chongdong.view.plan.model;

public class PlanModel {
}
