/*
 * Declares the general invoice job's entry points, with signatures matching the two enterprise job
 * services. A full start takes InvoiceJobReq dates and lists, and a single start takes a
 * JobNodesReq.
 */
package com.fenletra.oilcard.batch.api.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;

public interface InvoiceJobService {

    CommonResponse<Boolean> startJob(CommonRequest<InvoiceJobReq> request);

    CommonResponse<Boolean> startSingleJob(CommonRequest<JobNodesReq> request);
}
