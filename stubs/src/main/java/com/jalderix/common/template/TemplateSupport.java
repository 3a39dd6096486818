package com.jalderix.common.template;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): the request validation
 * and failure message shared by the templates.
 */
final class TemplateSupport {
    static final Logger LOG = LoggerFactory.getLogger(TemplateSupport.class);
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private TemplateSupport() {
    }

    /**
     * Returns the violated constraints' messages, or null when the request object is valid.
     */
    static String validate(Object request) {
        if (request == null) {
            return "请求参数不能为空";
        }
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(request);
        if (violations.isEmpty()) {
            return null;
        }
        return violations.stream().map(ConstraintViolation::getMessage).sorted().collect(Collectors.joining(","));
    }

    static String failureMessage(Exception e) {
        LOG.error("service call failed", e);
        return e.getMessage() == null ? e.getClass().getName() : e.getMessage();
    }
}
