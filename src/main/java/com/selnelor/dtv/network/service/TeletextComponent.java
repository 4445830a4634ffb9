/*
 * Abstract teletext stream of a service.
 */
package com.selnelor.dtv.network.service;

public abstract class TeletextComponent {
}
